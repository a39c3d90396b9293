// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * A dropped stack. Damage wears its health down, and at none it is destroyed: its item's
 * onDestroyed runs and the entity leaves the level.
 */
public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;
    private float health = 5;

    public ItemEntity(ServerLevel level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }

    public int getPickUpDelay() {
        return pickupDelay;
    }

    public void setPickUpDelay(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        if (health <= 0) {
            stack.getItem().onDestroyed(this, source);
            level().getAllEntities().remove(this);
        }
        return true;
    }
}

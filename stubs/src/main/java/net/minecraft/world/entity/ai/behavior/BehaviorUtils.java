// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils {
    /**
     * Spawns the stack where the entity stands, moving toward target at 0.3 a tick.
     */
    public static void throwItem(Entity entity, ItemStack stack, Vec3 target) {
        ItemEntity item = new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), stack);
        Vec3 direction = target.subtract(entity.position()).normalize();
        item.setDeltaMovement(direction.x * 0.3, direction.y * 0.3, direction.z * 0.3);
        entity.level().addFreshEntity(item);
    }
}

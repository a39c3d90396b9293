// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.entity.monster.piglin;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Piglin extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private boolean baby;

    /**
     * Takes a level and coordinates, where Minecraft's constructor takes an entity type and a
     * level.
     */
    public Piglin(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public boolean isAdult() {
        return !baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}

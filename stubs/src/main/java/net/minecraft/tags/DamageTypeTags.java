// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = new TagKey<>("minecraft:is_fire");
    public static final TagKey<DamageType> IS_EXPLOSION = new TagKey<>("minecraft:is_explosion");
}

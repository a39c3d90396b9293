// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final DamageType type;
    @Nullable
    private final Vec3 sourcePosition;

    /**
     * sourcePosition is where an explosion came from, or null when that is unknown.
     */
    public DamageSource(DamageType type, @Nullable Vec3 sourcePosition) {
        this.type = type;
        this.sourcePosition = sourcePosition;
    }

    public boolean is(TagKey<DamageType> tag) {
        return type.tags().contains(tag);
    }

    @Nullable
    public Vec3 getSourcePosition() {
        return sourcePosition;
    }
}

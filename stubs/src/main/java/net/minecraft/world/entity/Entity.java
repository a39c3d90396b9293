// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final ServerLevel level;
    /**
     * Fixed at construction in this stub, unlike Minecraft, where an entity's position changes as
     * it moves.
     */
    private final Vec3 position;
    private Vec3 deltaMovement = Vec3.ZERO;

    protected Entity(ServerLevel level, double x, double y, double z) {
        this.level = level;
        this.position = new Vec3(x, y, z);
    }

    public ServerLevel level() {
        return level;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }
}

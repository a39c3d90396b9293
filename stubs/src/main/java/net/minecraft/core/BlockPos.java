// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(x + direction.getStepX(), y + direction.getStepY(), z + direction.getStepZ());
    }
}

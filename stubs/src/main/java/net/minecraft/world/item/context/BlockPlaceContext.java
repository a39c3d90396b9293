// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;

/**
 * A player's click on a face of a block with a block item; the new block goes next to that face.
 */
public class BlockPlaceContext {
    private final ServerLevel level;
    private final BlockPos clickedBlock;
    private final Direction clickedFace;
    private final Direction horizontalDirection;

    /**
     * horizontalDirection is the way the player looks, flattened to one of the four sides.
     */
    public BlockPlaceContext(ServerLevel level, BlockPos clickedBlock, Direction clickedFace, Direction horizontalDirection) {
        this.level = level;
        this.clickedBlock = clickedBlock;
        this.clickedFace = clickedFace;
        this.horizontalDirection = horizontalDirection;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public BlockPos getClickedPos() {
        return clickedBlock.relative(clickedFace);
    }

    public Direction getClickedFace() {
        return clickedFace;
    }

    public Direction getHorizontalDirection() {
        return horizontalDirection;
    }
}

/*
 * Defines a small button-shaped block that attaches only to the sides of blocks and faces one of
 * four horizontal directions. Placement first tries facing the player and falls back to facing out
 * from the clicked face, keeping whichever orientation has a sturdy supporting face behind it. The
 * outline comes from a fixed table of composite shapes keyed by FACING. Neighbour changes that
 * remove support schedule a one-tick check, and tick breaks the block with drops if support is
 * still missing.
 */
package com.example.creatorcraft.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.mojang.serialization.MapCodec;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OldSilverButtonBlock extends HorizontalDirectionalBlock {

    /**
     * Built by simpleCodec from the Properties-taking constructor; codec() returns it unchanged.
     */
    public static final MapCodec<OldSilverButtonBlock> CODEC = simpleCodec(OldSilverButtonBlock::new);

    @Override
    protected MapCodec<OldSilverButtonBlock> codec() {
        return CODEC;
    }

    /**
     * Each entry unions twelve one-unit boxes into two layers, depth 0 to 1 and 1 to 2 measured
     * from the supporting side, in sixteenths of a block. SOUTH sits at z 0 to 2, against the
     * northern neighbour that canSurvive checks; the other three entries carry the same pattern
     * turned to rest against their own supporting side.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.SOUTH, Shapes.or(
                    Block.box(5, 10, 1, 11, 11, 2),
                    Block.box(8, 9, 0, 9, 10, 1),
                    Block.box(8, 7, 0, 9, 8, 1),
                    Block.box(4, 7, 0, 7, 10, 1),
                    Block.box(9, 7, 0, 12, 10, 1),
                    Block.box(5, 6, 0, 11, 7, 1),
                    Block.box(5, 10, 0, 11, 11, 1),
                    Block.box(5, 6, 1, 11, 7, 2),
                    Block.box(9, 7, 1, 12, 10, 2),
                    Block.box(4, 7, 1, 7, 10, 2),
                    Block.box(8, 7, 1, 9, 8, 2),
                    Block.box(8, 9, 1, 9, 10, 2)
            ),
            Direction.NORTH, Shapes.or(
                    Block.box(5, 10, 14, 11, 11, 15),
                    Block.box(7, 9, 15, 8, 10, 16),
                    Block.box(7, 7, 15, 8, 8, 16),
                    Block.box(9, 7, 15, 12, 10, 16),
                    Block.box(4, 7, 15, 7, 10, 16),
                    Block.box(5, 6, 15, 11, 7, 16),
                    Block.box(5, 10, 15, 11, 11, 16),
                    Block.box(5, 6, 14, 11, 7, 15),
                    Block.box(4, 7, 14, 7, 10, 15),
                    Block.box(9, 7, 14, 12, 10, 15),
                    Block.box(7, 7, 14, 8, 8, 15),
                    Block.box(7, 9, 14, 8, 10, 15)
            ),
            Direction.EAST, Shapes.or(
                    Block.box(1, 10, 5, 2, 11, 11),
                    Block.box(0, 9, 7, 1, 10, 8),
                    Block.box(0, 7, 7, 1, 8, 8),
                    Block.box(0, 7, 9, 1, 10, 12),
                    Block.box(0, 7, 4, 1, 10, 7),
                    Block.box(0, 6, 5, 1, 7, 11),
                    Block.box(0, 10, 5, 1, 11, 11),
                    Block.box(1, 6, 5, 2, 7, 11),
                    Block.box(1, 7, 4, 2, 10, 7),
                    Block.box(1, 7, 9, 2, 10, 12),
                    Block.box(1, 7, 7, 2, 8, 8),
                    Block.box(1, 9, 7, 2, 10, 8)
            ),
            Direction.WEST, Shapes.or(
                    Block.box(14, 10, 5, 15, 11, 11),
                    Block.box(15, 9, 8, 16, 10, 9),
                    Block.box(15, 7, 8, 16, 8, 9),
                    Block.box(15, 7, 4, 16, 10, 7),
                    Block.box(15, 7, 9, 16, 10, 12),
                    Block.box(15, 6, 5, 16, 7, 11),
                    Block.box(15, 10, 5, 16, 11, 11),
                    Block.box(14, 6, 5, 15, 7, 11),
                    Block.box(14, 7, 9, 15, 10, 12),
                    Block.box(14, 7, 4, 15, 10, 7),
                    Block.box(14, 7, 8, 15, 8, 9),
                    Block.box(14, 9, 8, 15, 10, 9)
            )
    ));

    public OldSilverButtonBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING is registered by createBlockStateDefinition during the super constructor, so
        // setting it here is valid.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // The table covers all four horizontal directions, which are the only values FACING can
        // hold, so this never yields null.
        return SHAPES.get(state.getValue(FACING));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        // Top and bottom faces are refused outright, since the block has no floor or ceiling form.
        if (face.getAxis().isVertical()) {
            return null;
        }

        // First choice faces the player, so its support is the block one step further along the
        // player's view. Example: looking north and clicking the east face of a block at (0, 64,
        // 0) targets (1, 64, 0), and SOUTH needs a sturdy SOUTH face at (1, 64, -1).
        BlockState state = this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite());
        if (state.canSurvive(context.getLevel(), context.getClickedPos())) {
            return state;
        }

        // Fallback faces out from the clicked face, making the clicked block the support; in the
        // example above that is the EAST face of (0, 64, 0).
        state = this.defaultBlockState().setValue(FACING, face);
        if (state.canSurvive(context.getLevel(), context.getClickedPos())) {
            return state;
        }
        // Neither orientation has support, so placement is cancelled.
        return null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        Direction direction = state.getValue(FACING);
        BlockPos attachPos = pos.relative(direction.getOpposite());
        BlockState attachState = worldIn.getBlockState(attachPos);
        // The face checked is the one on the supporting block that points toward this button.
        return attachState.isFaceSturdy(worldIn, attachPos, direction);
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // Removal waits for a tick one game tick later rather than happening during the shape
        // update.
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Support is checked again because the neighbour may have come back before the tick ran;
        // true makes destroyBlock drop the block's items.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only FACING is added, so the block has four states.
        builder.add(FACING);
    }
}

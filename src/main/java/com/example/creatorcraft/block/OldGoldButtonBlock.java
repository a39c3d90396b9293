/*
 * Defines a small decoration block that only mounts on the side of a horizontal neighbour.
 * getStateForPlacement refuses top and bottom clicks, then tries two facings in turn. Each
 * candidate must pass canSurvive, which needs a sturdy face on the block behind. After placement,
 * updateShape turns each failed support check into a one-tick scheduled tick, and tick breaks the
 * block with drops if support is still absent. getShape returns a raised relief of twelve boxes
 * looked up by FACING.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OldGoldButtonBlock extends HorizontalDirectionalBlock {
    /**
     * Built from the Properties constructor; FACING comes from HorizontalDirectionalBlock, so the
     * codec carries no extra fields.
     */
    public static final MapCodec<OldGoldButtonBlock> CODEC = simpleCodec(OldGoldButtonBlock::new);

    @Override
    protected MapCodec<OldGoldButtonBlock> codec() {
        return CODEC;
    }

    /**
     * Each entry is the union of twelve boxes within x or z 4 to 12 and y 6 to 11. The relief is 2
     * pixels deep on the side opposite FACING: SOUTH uses z 0 to 2, next to the northern support
     * checked by canSurvive. All four horizontal facings are keys, so getShape never gets null.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.SOUTH, Shapes.or(Block.box(5, 10, 1, 11, 11, 2),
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
                    Block.box(8, 9, 1, 9, 10, 2)),
            Direction.NORTH, Shapes.or(Block.box(5, 10, 14, 11, 11, 15),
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
                    Block.box(7, 9, 14, 8, 10, 15)),
            Direction.EAST, Shapes.or(Block.box(1, 10, 5, 2, 11, 11),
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
                    Block.box(1, 9, 7, 2, 10, 8)),
            Direction.WEST, Shapes.or(Block.box(14, 10, 5, 15, 11, 11),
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
                    Block.box(14, 9, 8, 15, 10, 9))
    ));

    public OldGoldButtonBlock(Properties properties) {
        super(properties);
        // Starts north-facing; placement sets the real facing.
        this.registerDefaultState(
                this.stateDefinition.any()
                        .setValue(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return SHAPES.get(state.getValue(FACING));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clickedFace = context.getClickedFace();
        // Top and bottom clicks are refused outright, since there is no floor or ceiling form.
        if (clickedFace.getAxis().isVertical()) {
            return null;
        }

        // Prefer facing the player, fall back to the clicked face
        BlockState blockstate = this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite());

        // The first candidate is backed by the neighbour in the player's looking direction, which
        // may differ from the clicked block. Example: a player looking EAST clicks the SOUTH face
        // of a block at z=0. The first try faces WEST and needs the block east of the new spot; if
        // that fails, the second try faces SOUTH and uses the clicked block.
        if (blockstate.canSurvive(context.getLevel(), context.getClickedPos())) {
            return blockstate;
        }

        // The clicked face always points away from the clicked block, so this candidate is backed
        // by the clicked block.
        blockstate = this.defaultBlockState().setValue(FACING, clickedFace);

        if (blockstate.canSurvive(context.getLevel(), context.getClickedPos())) {
            return blockstate;
        }

        // Neither candidate had a sturdy support, so placement is cancelled.
        return null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {

        Direction direction = state.getValue(FACING);
        // The support is the neighbour behind the block, opposite FACING.
        BlockPos supportPos = pos.relative(direction.getOpposite());
        BlockState supportState = worldIn.getBlockState(supportPos);
        // Only that neighbour's face pointing back at this block counts; no other neighbour is
        // checked.
        return supportState.isFaceSturdy(worldIn, supportPos, direction);

    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            // Only a recheck is scheduled; the state passes through unchanged to super.
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // A support restored before this tick leaves the block in place; otherwise
        // destroyBlock(pos, true) breaks it and drops its items.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here for the default state and getValue to work.
        builder.add(FACING);
    }

}

/*
 * Defines a thin plate block that either stands on the block beneath it or lies flat against a
 * horizontal neighbour, depending on which face the player clicks. getStateForPlacement chooses
 * ATTACHMENT and FACING, then rejects the spot unless canSurvive finds a sturdy face on the
 * supporting block. After placement, every shape update rechecks support in updateShape, which
 * only schedules a tick. tick then checks again and breaks the block with drops. getShape picks
 * the outline from one of two direction-keyed maps using the same two properties.
 */
package com.example.creatorcraft.block;

import com.example.creatorcraft.block.properties.PlateAttachment;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GoldPlateBlock extends Block {
    /**
     * simpleCodec builds the codec from the constructor that takes Properties.
     */
    public static final MapCodec<GoldPlateBlock> CODEC = simpleCodec(GoldPlateBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    /**
     * Reuses the horizontal facing property, so FACING only holds the four horizontal directions.
     * Each of them has an entry in both shape maps, so getShape never looks up a missing key.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<PlateAttachment> ATTACHMENT = EnumProperty.create("attachment", PlateAttachment.class);

    /**
     * Coordinates are in sixteenths of a block. Each slab is 2 deep, 12 wide and 18 tall, reaching
     * two pixels above the block. The slab sits on the side opposite FACING, against the support:
     * NORTH uses z 14 to 16, the south edge, which matches the support at pos.relative(SOUTH)
     * checked in canSurvive.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(2, 0, 14, 14, 18, 16),
            Direction.SOUTH, Block.box(2, 0, 0, 14, 18, 2),
            Direction.WEST,  Block.box(14, 0, 2, 16, 18, 14),
            Direction.EAST,  Block.box(0, 0, 2, 2, 18, 14)
    ));

    /**
     * Floor plates stand centred at 7 to 9 across the block. Opposite facings share a box, so only
     * the axis of FACING changes the shape.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(2, 0, 7, 14, 18, 9),
            Direction.SOUTH, Block.box(2, 0, 7, 14, 18, 9),
            Direction.WEST,  Block.box(7, 0, 2, 9, 18, 14),
            Direction.EAST,  Block.box(7, 0, 2, 9, 18, 14)
    ));

    public GoldPlateBlock(Properties properties) {
        super(properties);
        // New states default to a north-facing wall plate; getStateForPlacement overrides both
        // values.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(ATTACHMENT, PlateAttachment.WALL));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Any attachment other than FLOOR falls through to the wall shapes.
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            return FLOOR_SHAPES.get(state.getValue(FACING));
        }
        return WALL_SHAPES.get(state.getValue(FACING));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState blockstate;
        Direction clickedFace = context.getClickedFace();
        // Clicking either the top or the underside of a block gives a FLOOR plate. Its survival is
        // then judged by the block below the new spot, not by the clicked block.
        if (clickedFace.getAxis().isVertical()) {
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.FLOOR)
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        } else {
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.WALL)
                    .setValue(FACING, clickedFace);
        }

        if (blockstate.canSurvive(context.getLevel(), context.getClickedPos())) {
            return blockstate;
        }
        // A null state makes the game cancel the placement.
        return null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            BlockPos below = pos.below();
            return worldIn.getBlockState(below).isFaceSturdy(worldIn, below, Direction.UP);
        } else {
            Direction direction = state.getValue(FACING);
            BlockPos supportPos = pos.relative(direction.getOpposite());
            BlockState supportState = worldIn.getBlockState(supportPos);
            // Tests the support's face that points back at this block, which is the face named by
            // FACING.
            return supportState.isFaceSturdy(worldIn, supportPos, direction);
        }
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            // Only a one-tick check is scheduled here. The state is returned unchanged, and any
            // removal happens in tick.
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Rechecking here means a support restored before the tick runs keeps the plate. Passing
        // true makes destroyBlock drop the block's items.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before the constructor's setValue calls, or
        // those calls would throw.
        builder.add(FACING, ATTACHMENT);
    }
}

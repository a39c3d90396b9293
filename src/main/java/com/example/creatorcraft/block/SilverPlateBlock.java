/*
 * Defines a thin plate block that either lies against a wall or stands upright on the floor, in
 * one of four horizontal facings. Placement sets attachment and facing from the clicked face and
 * keeps that state only if canSurvive finds a sturdy supporting face. getShape picks a box from
 * the wall or floor table by those same properties. A neighbour change that leaves the plate
 * unsupported schedules a one-tick check, and tick breaks the block with drops if support is still
 * missing.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SilverPlateBlock extends Block {
    /**
     * simpleCodec builds this from the Properties constructor; codec() returns it unchanged.
     */
    public static final MapCodec<SilverPlateBlock> CODEC = simpleCodec(SilverPlateBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Either WALL or FLOOR; it decides which shape table getShape uses and which neighbour
     * canSurvive inspects.
     */
    public static final EnumProperty<PlateAttachment> ATTACHMENT = EnumProperty.create("attachment", PlateAttachment.class);

    /**
     * Two units thick and a full block tall, in sixteenths, set against the side opposite FACING:
     * FACING NORTH gives z 14 to 16, touching the southern support.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(2, 0, 14, 14, 16, 16),
            Direction.SOUTH, Block.box(2, 0, 0, 14, 16, 2),
            Direction.WEST, Block.box(14, 0, 2, 16, 16, 14),
            Direction.EAST, Block.box(0, 0, 2, 2, 16, 14)
    ));

    /**
     * Centred two-unit slabs; NORTH and SOUTH share one box and WEST and EAST share another, so
     * only the axis of FACING changes the outline.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(2, 0, 7, 14, 16, 9),
            Direction.SOUTH, Block.box(2, 0, 7, 14, 16, 9),
            Direction.WEST, Block.box(7, 0, 2, 9, 16, 14),
            Direction.EAST, Block.box(7, 0, 2, 9, 16, 14)
    ));

    public SilverPlateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties must already be in the state definition, which
        // createBlockStateDefinition fills during the super constructor.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(ATTACHMENT, PlateAttachment.WALL));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Both tables have all four horizontal directions, so any state of this block finds a
        // shape.
        return state.getValue(ATTACHMENT) == PlateAttachment.FLOOR
                ? FLOOR_SHAPES.get(state.getValue(FACING))
                : WALL_SHAPES.get(state.getValue(FACING));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        BlockState state;
        // Clicking the top or bottom of a block makes a floor plate facing the player; clicking a
        // side makes a wall plate whose FACING is the clicked face.
        if (face.getAxis().isVertical()) {
            state = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.FLOOR)
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        } else {
            state = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.WALL)
                    .setValue(FACING, face);
        }

        // A null return cancels placement whenever the chosen state lacks support.
        if (state.canSurvive(context.getLevel(), context.getClickedPos())) {
            return state;
        }
        return null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            BlockPos below = pos.below();
            // Floor plates rest on the block below and need its top face sturdy, whichever
            // vertical face was clicked.
            return worldIn.getBlockState(below).isFaceSturdy(worldIn, below, Direction.UP);
        } else {
            Direction direction = state.getValue(FACING);
            // The supporting block lies opposite FACING: a NORTH-facing plate at (0, 64, 0) checks
            // the NORTH face of (0, 64, 1).
            BlockPos attachPos = pos.relative(direction.getOpposite());
            BlockState attachState = worldIn.getBlockState(attachPos);
            return attachState.isFaceSturdy(worldIn, attachPos, direction);
        }
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // The block is not removed here; a tick one game tick later does the removal.
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Support is checked once more since it may have returned during the delay; true makes
        // destroyBlock drop the block's items.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // These two properties together give the block eight states.
        builder.add(FACING, ATTACHMENT);
    }
}

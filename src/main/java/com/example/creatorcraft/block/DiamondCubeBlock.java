/*
 * Models a small block that either hangs on the side of another block or stands on top of one,
 * using two state properties: a horizontal FACING and an ATTACHMENT of WALL or FLOOR.
 * getStateForPlacement derives both from the clicked face and cancels placement when canSurvive
 * fails. getShape uses the same pair to pick one of eight boxes. When a neighbour changes,
 * updateShape re-runs canSurvive and schedules a tick one game tick later, and tick breaks the
 * block with drops if support is still missing.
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

public class DiamondCubeBlock extends Block {
    /**
     * Codec that rebuilds the block from its Properties through the constructor; codec() returns
     * this shared instance.
     */
    public static final MapCodec<DiamondCubeBlock> CODEC = simpleCodec(DiamondCubeBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
    /**
     * Reuses the vanilla horizontal facing property, so FACING only takes NORTH, SOUTH, WEST or
     * EAST, which are exactly the four keys of both shape maps below.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Any value other than FLOOR is handled as a wall attachment by both getShape and canSurvive.
     */
    public static final EnumProperty<PlateAttachment> ATTACHMENT = EnumProperty.create("attachment", PlateAttachment.class);

    /**
     * Pixel boxes (0 to 16), each flush with the side that faces the support. For NORTH the
     * support is one block south, so the box runs z 11..16 and is 10 wide (x 3..13), 8 tall (y
     * 4..12) and 5 deep.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(3.0D, 4.0D, 11.0D, 13.0D, 12.0D, 16.0D),
            Direction.SOUTH, Block.box(3.0D, 4.0D, 0.0D, 13.0D, 12.0D, 5.0D),
            Direction.WEST, Block.box(11.0D, 4.0D, 3.0D, 16.0D, 12.0D, 13.0D),
            Direction.EAST, Block.box(0.0D, 4.0D, 3.0D, 5.0D, 12.0D, 13.0D)
    ));

    /**
     * Each floor box is its wall box lowered by 4 so it rests on y 0 and pulled 5 pixels inward.
     * NORTH z 11..16 becomes z 6..11, and SOUTH mirrors it as z 16-11=5 to 16-6=10.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(3.0D, 0.0D, 6.0D, 13.0D, 8.0D, 11.0D),
            Direction.SOUTH, Block.box(3.0D, 0.0D, 5.0D, 13.0D, 8.0D, 10.0D),
            Direction.WEST, Block.box(6.0D, 0.0D, 3.0D, 11.0D, 8.0D, 13.0D),
            Direction.EAST, Block.box(5.0D, 0.0D, 3.0D, 10.0D, 8.0D, 13.0D)
    ));

    public DiamondCubeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties need a value here because createBlockStateDefinition registers them;
        // placement always replaces both.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ATTACHMENT, PlateAttachment.WALL));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            return FLOOR_SHAPES.get(state.getValue(FACING));
        }
        return WALL_SHAPES.get(state.getValue(FACING));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clickedFace = context.getClickedFace();
        BlockState blockstate;
        // A top or bottom face gives a FLOOR state turned toward the placer: a player looking
        // north gets FACING SOUTH. Clicking the underside of a block also lands here, and
        // canSurvive then checks the block under the new position, not the clicked block.
        if (clickedFace.getAxis().isVertical()) {
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.FLOOR)
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        } else {
            // The side face becomes FACING as is, so the block points away from the block it was
            // placed against.
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.WALL)
                    .setValue(FACING, clickedFace);
        }
        // A null result makes the game cancel the placement.
        return blockstate.canSurvive(context.getLevel(), context.getClickedPos()) ? blockstate : null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            BlockPos belowPos = pos.below();
            return worldIn.getBlockState(belowPos).isFaceSturdy(worldIn, belowPos, Direction.UP);
        } else {
            Direction direction = state.getValue(FACING);
            // The support is the neighbour behind FACING, and its face in the FACING direction is
            // the one touching this block. For example, FACING EAST at x 5 checks the EAST face of
            // the block at x 4.
            BlockPos supportingPos = pos.relative(direction.getOpposite());
            BlockState supportingState = worldIn.getBlockState(supportingPos);
            return supportingState.isFaceSturdy(worldIn, supportingPos, direction);
        }
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // This runs for any neighbour change, not only the support, so it re-checks the whole rule
        // rather than reading facingState.
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            // The break is deferred one game tick to tick(), which receives a ServerLevel; until
            // then the unchanged state is returned.
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // The condition is checked again because support may have returned during the delay;
        // passing true to destroyBlock drops the block as an item.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before the constructor's registerDefaultState
        // can set them.
        builder.add(FACING, ATTACHMENT);
    }
}

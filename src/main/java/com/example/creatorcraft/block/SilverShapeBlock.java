/*
 * A thin upright plate block that stands on the floor or against a wall, depending on the face
 * clicked when it is placed. Its state holds a horizontal facing and a floor-or-wall attachment,
 * and getShape looks that pair up in one of two direction-keyed shape maps. canSurvive checks for
 * a sturdy supporting face below or behind the plate. The same check decides whether the block can
 * be placed, and whether it is broken with drops one tick after a neighbour changes.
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

public class SilverShapeBlock extends Block {

    /**
     * Built by simpleCodec from the constructor that takes only block properties.
     */
    public static final MapCodec<SilverShapeBlock> CODEC = simpleCodec(SilverShapeBlock::new);
    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    /**
     * Reuses the vanilla horizontal facing, so only the four horizontal directions occur, and both
     * shape maps cover all four.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<PlateAttachment> ATTACHMENT = EnumProperty.create("attachment", PlateAttachment.class); // Var track onde a Silver Shape tá (Chão ou Parede)
    /**
     * Coordinates are in sixteenths of a block, and each plate is 2 thick on the side opposite its
     * facing. For example, NORTH fills z 14 to 16, the south edge, where canSurvive looks for
     * support.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of( // Shape das bordas da Silver Shape
                    Direction.NORTH, Block.box(2.0D, 0.0D, 14.0D, 14.0D, 16.0D, 16.0D), // Norte
                    Direction.SOUTH, Block.box(2.0D, 0.0D, 0.0D, 14.0D, 16.0D, 2.0D), // sul
                    Direction.WEST, Block.box(14.0D, 0.0D, 2.0D, 16.0D, 16.0D, 14.0D), // oeste
                    Direction.EAST, Block.box(0.0D, 0.0D, 2.0D, 2.0D, 16.0D, 14.0D) // leste
            ));
    /**
     * Floor plates are centred slabs, so opposite facings share one shape: NORTH and SOUTH span z
     * 7 to 9, and WEST and EAST span x 7 to 9.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of( // Shape da Silver Shape no chão
            Direction.NORTH, Block.box(2.0D, 0.0D, 7.0D, 14.0D, 16.0D, 9.0D), // norte
            Direction.SOUTH, Block.box(2.0D, 0.0D, 7.0D, 14.0D, 16.0D, 9.0D), // sul
            Direction.WEST, Block.box(7.0D, 0.0D, 2.0D, 9.0D, 16.0D, 14.0D), // oeste
            Direction.EAST, Block.box(7.0D, 0.0D, 2.0D, 9.0D, 16.0D, 14.0D) // leste
    ));

    public SilverShapeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties must already be in the state definition for these setValue calls to
        // succeed.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ATTACHMENT, PlateAttachment.WALL));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) { // Tudo sobre shape e onde vai ser
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) { // Se tiver no chao
            return FLOOR_SHAPES.get(state.getValue(FACING));
        } else { // Se tiver na parede
            return WALL_SHAPES.get(state.getValue(FACING));
        }
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clickedFace = context.getClickedFace();
        BlockState blockstate;

        // Clicking a top or bottom face makes a floor plate facing back toward the player, so a
        // player looking east gets a WEST plate. Clicking a side face makes a wall plate facing
        // out of that face.
        if (clickedFace.getAxis().isVertical()) {
            // Floor
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.FLOOR)
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        } else {
            // Wall
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.WALL)
                    .setValue(FACING, clickedFace);
        }

        // Returning null cancels the placement when the chosen support is not sturdy.
        if (blockstate.canSurvive(context.getLevel(), context.getClickedPos())) {
            return blockstate;
        }
        return null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        // Bottom-face clicks also give FLOOR, so a floor plate is always judged by the block
        // below, never the one above.
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            BlockPos belowPos = pos.below();
            return worldIn.getBlockState(belowPos).isFaceSturdy(worldIn, belowPos, Direction.UP);
        } else {
            Direction direction = state.getValue(FACING);
            // The support lies behind the plate: a SOUTH-facing plate checks the block to its
            // north, and that block's south face.
            BlockPos supportingPos = pos.relative(direction.getOpposite());
            BlockState supportingState = worldIn.getBlockState(supportingPos);
            return supportingState.isFaceSturdy(worldIn, supportingPos, direction);
        }
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            // Removal waits one tick rather than happening inside the neighbour update. tick
            // checks again, so a support restored in the meantime keeps the plate.
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (!state.canSurvive(world, pos)) {
            // The true flag drops the block's loot as it breaks.
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ATTACHMENT);
    }
}

/*
 * Defines a thin gold block with the same placement, shape and support logic as GoldPlateBlock. It
 * hangs on a wall or stands on the floor according to the clicked face. canSurvive decides both
 * whether placement succeeds and whether the block is later removed. updateShape reacts to
 * neighbour changes by scheduling a one-tick recheck, and tick breaks the block with drops if
 * support is still missing.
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

public class GoldShapeBlock extends Block {
    /**
     * The codec only needs the Properties constructor; simpleCodec wires it up.
     */
    public static final MapCodec<GoldShapeBlock> CODEC = simpleCodec(GoldShapeBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }


    /**
     * Only horizontal directions are possible, and all four appear as keys in both maps below.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<PlateAttachment> ATTACHMENT = EnumProperty.create("attachment", PlateAttachment.class);

    /**
     * Wall slabs lie against the block edge opposite FACING, 2 pixels deep and rising to 18, above
     * the block's top. EAST, for example, uses x 0 to 2, beside the western support that
     * canSurvive checks for that facing.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(2, 0, 14, 14, 18, 16),
            Direction.SOUTH, Block.box(2, 0, 0, 14, 18, 2),
            Direction.WEST,  Block.box(14, 0, 2, 16, 18, 14),
            Direction.EAST,  Block.box(0, 0, 2, 2, 18, 14)
    ));

    /**
     * Floor slabs are centred on 7 to 9; the NORTH and SOUTH boxes are equal, and so are the WEST
     * and EAST boxes.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(2, 0, 7, 14, 18, 9),
            Direction.SOUTH, Block.box(2, 0, 7, 14, 18, 9),
            Direction.WEST,  Block.box(7, 0, 2, 9, 18, 14),
            Direction.EAST,  Block.box(7, 0, 2, 9, 18, 14)
    ));

    public GoldShapeBlock(Properties properties) {
        super(properties);
        // Default is a wall piece facing north; placement replaces both property values.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(ATTACHMENT, PlateAttachment.WALL));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // States whose attachment is not FLOOR use the wall shapes.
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
        // Both UP and DOWN clicks give FLOOR, so clicking a ceiling still requires a sturdy top
        // face on the block below the new spot.
        if (clickedFace.getAxis().isVertical()) {
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.FLOOR)
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        } else {
            // With a horizontal click, the support behind the block is the clicked block. Example:
            // clicking the SOUTH face of a block at z=0 places at z=1 facing SOUTH, and canSurvive
            // checks the SOUTH face of z=0.
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.WALL)
                    .setValue(FACING, clickedFace);
        }

        if (blockstate.canSurvive(context.getLevel(), context.getClickedPos())) {
            return blockstate;
        }
        // Null aborts the placement.
        return null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            BlockPos below = pos.below();
            // Floor pieces rest on the upward face of the block directly below.
            return worldIn.getBlockState(below).isFaceSturdy(worldIn, below, Direction.UP);
        } else {
            Direction direction = state.getValue(FACING);
            BlockPos supportPos = pos.relative(direction.getOpposite());
            BlockState supportState = worldIn.getBlockState(supportPos);
            // The required face is the one named by FACING on the neighbour behind this block.
            return supportState.isFaceSturdy(worldIn, supportPos, direction);
        }
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            // Removal is deferred one tick rather than done inside the neighbour update.
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Support is checked again because it may have returned since scheduling; when it is still
        // missing, the block breaks and drops items.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the properties that the constructor and every getValue call rely on.
        builder.add(FACING, ATTACHMENT);
    }
}

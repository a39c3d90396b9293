/*
 * Models a decorative plate block that follows the same placement and support rules as
 * DiamondCubeBlock but has detailed outlines, each built as the union of 14 boxes. A horizontal
 * FACING and a WALL/FLOOR ATTACHMENT are set in getStateForPlacement from the clicked face.
 * Together they select the outline in getShape and the support rule in canSurvive. Neighbour
 * changes reach updateShape, which schedules a one-tick delay, and tick then removes the block
 * with drops if its support is still gone.
 */
package com.example.creatorcraft.block;

import com.example.creatorcraft.block.properties.PlateAttachment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.stream.Stream;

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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DiamondPlateBlock extends Block {
    /**
     * Codec that rebuilds the block from its Properties through the constructor; codec() returns
     * this shared instance.
     */
    public static final MapCodec<DiamondPlateBlock> CODEC = simpleCodec(DiamondPlateBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
    /**
     * Vanilla horizontal facing, limited to the four directions that key both shape maps.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * This is a separate property object from DiamondCubeBlock.ATTACHMENT, with the same name and
     * enum type.
     */
    public static final EnumProperty<PlateAttachment> ATTACHMENT = EnumProperty.create("attachment", PlateAttachment.class);

    /**
     * Wall outline for a plate whose support lies to the south, in pixels. It has a slab at x
     * 4..12, y 4..12, z 12..15 and a back layer at z 15..16 that touches the support. Side strips
     * sit at x 3..4 and 12..13, and a front layer at z 11..12 leaves open cells around x 7..9, y
     * 6..10. reduce(Shapes::or) merges the boxes once when the class loads, and get() has a value
     * because the stream is not empty.
     */
    private static final VoxelShape WALL_SHAPE_NORTH = Stream.of(
            Block.box(4.0D, 4.0D, 12.0D, 12.0D, 12.0D, 15.0D),
            Block.box(9.0D, 5.0D, 11.0D, 12.0D, 11.0D, 12.0D),
            Block.box(4.0D, 5.0D, 11.0D, 7.0D, 11.0D, 12.0D),
            Block.box(7.0D, 5.0D, 11.0D, 8.0D, 7.0D, 12.0D),
            Block.box(8.0D, 5.0D, 11.0D, 9.0D, 6.0D, 12.0D),
            Block.box(8.0D, 10.0D, 11.0D, 9.0D, 11.0D, 12.0D),
            Block.box(7.0D, 9.0D, 11.0D, 8.0D, 11.0D, 12.0D),
            Block.box(12.0D, 5.0D, 13.0D, 13.0D, 11.0D, 14.0D),
            Block.box(12.0D, 6.0D, 12.0D, 13.0D, 10.0D, 13.0D),
            Block.box(12.0D, 6.0D, 14.0D, 13.0D, 10.0D, 15.0D),
            Block.box(3.0D, 5.0D, 13.0D, 4.0D, 11.0D, 14.0D),
            Block.box(3.0D, 6.0D, 14.0D, 4.0D, 10.0D, 15.0D),
            Block.box(3.0D, 6.0D, 12.0D, 4.0D, 10.0D, 13.0D),
            Block.box(4.0D, 5.0D, 15.0D, 12.0D, 11.0D, 16.0D)
    ).reduce(Shapes::or).get();

    /**
     * NORTH turned 180 degrees about the block centre, x -> 16 - x and z -> 16 - z. The slab at z
     * 12..15 becomes z 1..4, and the back layer at z 15..16 becomes z 0..1, against the support to
     * the north.
     */
    private static final VoxelShape WALL_SHAPE_SOUTH = Stream.of(
            Block.box(4.0D, 4.0D, 1.0D, 12.0D, 12.0D, 4.0D),
            Block.box(4.0D, 5.0D, 4.0D, 7.0D, 11.0D, 5.0D),
            Block.box(9.0D, 5.0D, 4.0D, 12.0D, 11.0D, 5.0D),
            Block.box(8.0D, 5.0D, 4.0D, 9.0D, 7.0D, 5.0D),
            Block.box(7.0D, 5.0D, 4.0D, 8.0D, 6.0D, 5.0D),
            Block.box(7.0D, 10.0D, 4.0D, 8.0D, 11.0D, 5.0D),
            Block.box(8.0D, 9.0D, 4.0D, 9.0D, 11.0D, 5.0D),
            Block.box(3.0D, 5.0D, 2.0D, 4.0D, 11.0D, 3.0D),
            Block.box(3.0D, 6.0D, 3.0D, 4.0D, 10.0D, 4.0D),
            Block.box(3.0D, 6.0D, 1.0D, 4.0D, 10.0D, 2.0D),
            Block.box(12.0D, 5.0D, 2.0D, 13.0D, 11.0D, 3.0D),
            Block.box(12.0D, 6.0D, 1.0D, 13.0D, 10.0D, 2.0D),
            Block.box(12.0D, 6.0D, 3.0D, 13.0D, 10.0D, 4.0D),
            Block.box(4.0D, 5.0D, 0.0D, 12.0D, 11.0D, 1.0D)
    ).reduce(Shapes::or).get();

    /**
     * NORTH turned a quarter with x' = 16 - z and z' = x. The slab at x 4..12, z 12..15 becomes x
     * 1..4, z 4..12, and the back layer lands at x 0..1, against the support to the west.
     */
    private static final VoxelShape WALL_SHAPE_EAST = Stream.of(
            Block.box(1.0D, 4.0D, 4.0D, 4.0D, 12.0D, 12.0D),
            Block.box(4.0D, 5.0D, 9.0D, 5.0D, 11.0D, 12.0D),
            Block.box(4.0D, 5.0D, 4.0D, 5.0D, 11.0D, 7.0D),
            Block.box(4.0D, 5.0D, 7.0D, 5.0D, 7.0D, 8.0D),
            Block.box(4.0D, 5.0D, 8.0D, 5.0D, 6.0D, 9.0D),
            Block.box(4.0D, 10.0D, 8.0D, 5.0D, 11.0D, 9.0D),
            Block.box(4.0D, 9.0D, 7.0D, 5.0D, 11.0D, 8.0D),
            Block.box(2.0D, 5.0D, 12.0D, 3.0D, 11.0D, 13.0D),
            Block.box(3.0D, 6.0D, 12.0D, 4.0D, 10.0D, 13.0D),
            Block.box(1.0D, 6.0D, 12.0D, 2.0D, 10.0D, 13.0D),
            Block.box(2.0D, 5.0D, 3.0D, 3.0D, 11.0D, 4.0D),
            Block.box(1.0D, 6.0D, 3.0D, 2.0D, 10.0D, 4.0D),
            Block.box(3.0D, 6.0D, 3.0D, 4.0D, 10.0D, 4.0D),
            Block.box(0.0D, 5.0D, 4.0D, 1.0D, 11.0D, 12.0D)
    ).reduce(Shapes::or).get();

    /**
     * The opposite quarter turn, x' = z and z' = 16 - x. The NORTH front piece at x 9..12, z
     * 11..12 becomes x 11..12, z 4..7, and the back layer sits at x 15..16, against the support to
     * the east.
     */
    private static final VoxelShape WALL_SHAPE_WEST = Stream.of(
            Block.box(12.0D, 4.0D, 4.0D, 15.0D, 12.0D, 12.0D),
            Block.box(11.0D, 5.0D, 4.0D, 12.0D, 11.0D, 7.0D),
            Block.box(11.0D, 5.0D, 9.0D, 12.0D, 11.0D, 12.0D),
            Block.box(11.0D, 5.0D, 8.0D, 12.0D, 7.0D, 9.0D),
            Block.box(11.0D, 5.0D, 7.0D, 12.0D, 6.0D, 8.0D),
            Block.box(11.0D, 10.0D, 7.0D, 12.0D, 11.0D, 8.0D),
            Block.box(11.0D, 9.0D, 8.0D, 12.0D, 11.0D, 9.0D),
            Block.box(13.0D, 5.0D, 3.0D, 14.0D, 11.0D, 4.0D),
            Block.box(12.0D, 6.0D, 3.0D, 13.0D, 10.0D, 4.0D),
            Block.box(14.0D, 6.0D, 3.0D, 15.0D, 10.0D, 4.0D),
            Block.box(13.0D, 5.0D, 12.0D, 14.0D, 11.0D, 13.0D),
            Block.box(14.0D, 6.0D, 12.0D, 15.0D, 10.0D, 13.0D),
            Block.box(12.0D, 6.0D, 12.0D, 13.0D, 10.0D, 13.0D),
            Block.box(15.0D, 5.0D, 4.0D, 16.0D, 11.0D, 12.0D)
    ).reduce(Shapes::or).get();

    /**
     * The entries are copied into an EnumMap keyed by Direction. Its four horizontal keys cover
     * every value FACING can hold, so getShape finds an entry for each valid state.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, WALL_SHAPE_NORTH,
            Direction.SOUTH, WALL_SHAPE_SOUTH,
            Direction.WEST, WALL_SHAPE_WEST,
            Direction.EAST, WALL_SHAPE_EAST
    ));

    /**
     * The NORTH wall outline shifted down 4 and north 5 so that it stands on y 0. The slab at y
     * 4..12, z 12..15 becomes y 0..8, z 7..10, and the back layer at y 5..11, z 15..16 becomes y
     * 1..7, z 10..11.
     */
    private static final VoxelShape FLOOR_SHAPE_NORTH = Stream.of(
            Block.box(4.0D, 0.0D, 7.0D, 12.0D, 8.0D, 10.0D),
            Block.box(9.0D, 1.0D, 6.0D, 12.0D, 7.0D, 7.0D),
            Block.box(4.0D, 1.0D, 6.0D, 7.0D, 7.0D, 7.0D),
            Block.box(7.0D, 1.0D, 6.0D, 8.0D, 3.0D, 7.0D),
            Block.box(8.0D, 1.0D, 6.0D, 9.0D, 2.0D, 7.0D),
            Block.box(8.0D, 6.0D, 6.0D, 9.0D, 7.0D, 7.0D),
            Block.box(7.0D, 5.0D, 6.0D, 8.0D, 7.0D, 7.0D),
            Block.box(12.0D, 1.0D, 8.0D, 13.0D, 7.0D, 9.0D),
            Block.box(12.0D, 2.0D, 7.0D, 13.0D, 6.0D, 8.0D),
            Block.box(12.0D, 2.0D, 9.0D, 13.0D, 6.0D, 10.0D),
            Block.box(3.0D, 1.0D, 8.0D, 4.0D, 7.0D, 9.0D),
            Block.box(3.0D, 2.0D, 9.0D, 4.0D, 6.0D, 10.0D),
            Block.box(3.0D, 2.0D, 7.0D, 4.0D, 6.0D, 8.0D),
            Block.box(4.0D, 1.0D, 10.0D, 12.0D, 7.0D, 11.0D)
    ).reduce(Shapes::or).get();

    /**
     * NORTH turned 180 degrees: x -> 16 - x, z -> 16 - z. For example, the slab at z 7..10 becomes
     * z 6..9.
     */
    private static final VoxelShape FLOOR_SHAPE_SOUTH = Stream.of(
            Block.box(4.0D, 0.0D, 6.0D, 12.0D, 8.0D, 9.0D),
            Block.box(4.0D, 1.0D, 9.0D, 7.0D, 7.0D, 10.0D),
            Block.box(9.0D, 1.0D, 9.0D, 12.0D, 7.0D, 10.0D),
            Block.box(8.0D, 1.0D, 9.0D, 9.0D, 3.0D, 10.0D),
            Block.box(7.0D, 1.0D, 9.0D, 8.0D, 2.0D, 10.0D),
            Block.box(7.0D, 6.0D, 9.0D, 8.0D, 7.0D, 10.0D),
            Block.box(8.0D, 5.0D, 9.0D, 9.0D, 7.0D, 10.0D),
            Block.box(3.0D, 1.0D, 7.0D, 4.0D, 7.0D, 8.0D),
            Block.box(3.0D, 2.0D, 8.0D, 4.0D, 6.0D, 9.0D),
            Block.box(3.0D, 2.0D, 6.0D, 4.0D, 6.0D, 7.0D),
            Block.box(12.0D, 1.0D, 7.0D, 13.0D, 7.0D, 8.0D),
            Block.box(12.0D, 2.0D, 6.0D, 13.0D, 6.0D, 7.0D),
            Block.box(12.0D, 2.0D, 8.0D, 13.0D, 6.0D, 9.0D),
            Block.box(4.0D, 1.0D, 5.0D, 12.0D, 7.0D, 6.0D)
    ).reduce(Shapes::or).get();

    /**
     * The same quarter turn as WALL_SHAPE_EAST, applied to FLOOR_SHAPE_NORTH: the slab at z 7..10
     * becomes x 16-10=6 to 16-7=9, and the back layer at z 10..11 becomes x 5..6.
     */
    private static final VoxelShape FLOOR_SHAPE_EAST = Stream.of(
            Block.box(6.0D, 0.0D, 4.0D, 9.0D, 8.0D, 12.0D),
            Block.box(9.0D, 1.0D, 9.0D, 10.0D, 7.0D, 12.0D),
            Block.box(9.0D, 1.0D, 4.0D, 10.0D, 7.0D, 7.0D),
            Block.box(9.0D, 1.0D, 7.0D, 10.0D, 3.0D, 8.0D),
            Block.box(9.0D, 1.0D, 8.0D, 10.0D, 2.0D, 9.0D),
            Block.box(9.0D, 6.0D, 8.0D, 10.0D, 7.0D, 9.0D),
            Block.box(9.0D, 5.0D, 7.0D, 10.0D, 7.0D, 8.0D),
            Block.box(7.0D, 1.0D, 12.0D, 8.0D, 7.0D, 13.0D),
            Block.box(8.0D, 2.0D, 12.0D, 9.0D, 6.0D, 13.0D),
            Block.box(6.0D, 2.0D, 12.0D, 7.0D, 6.0D, 13.0D),
            Block.box(7.0D, 1.0D, 3.0D, 8.0D, 7.0D, 4.0D),
            Block.box(6.0D, 2.0D, 3.0D, 7.0D, 6.0D, 4.0D),
            Block.box(8.0D, 2.0D, 3.0D, 9.0D, 6.0D, 4.0D),
            Block.box(5.0D, 1.0D, 4.0D, 6.0D, 7.0D, 12.0D)
    ).reduce(Shapes::or).get();

    /**
     * The turn x' = z, z' = 16 - x applied to FLOOR_SHAPE_NORTH: the slab at z 7..10 becomes x
     * 7..10, and the back layer at z 10..11 becomes x 10..11.
     */
    private static final VoxelShape FLOOR_SHAPE_WEST = Stream.of(
            Block.box(7.0D, 0.0D, 4.0D, 10.0D, 8.0D, 12.0D),
            Block.box(6.0D, 1.0D, 4.0D, 7.0D, 7.0D, 7.0D),
            Block.box(6.0D, 1.0D, 9.0D, 7.0D, 7.0D, 12.0D),
            Block.box(6.0D, 1.0D, 8.0D, 7.0D, 3.0D, 9.0D),
            Block.box(6.0D, 1.0D, 7.0D, 7.0D, 2.0D, 8.0D),
            Block.box(6.0D, 6.0D, 7.0D, 7.0D, 7.0D, 8.0D),
            Block.box(6.0D, 5.0D, 8.0D, 7.0D, 7.0D, 9.0D),
            Block.box(8.0D, 1.0D, 3.0D, 9.0D, 7.0D, 4.0D),
            Block.box(7.0D, 2.0D, 3.0D, 8.0D, 6.0D, 4.0D),
            Block.box(9.0D, 2.0D, 3.0D, 10.0D, 6.0D, 4.0D),
            Block.box(8.0D, 1.0D, 12.0D, 9.0D, 7.0D, 13.0D),
            Block.box(9.0D, 2.0D, 12.0D, 10.0D, 6.0D, 13.0D),
            Block.box(7.0D, 2.0D, 12.0D, 8.0D, 6.0D, 13.0D),
            Block.box(10.0D, 1.0D, 4.0D, 11.0D, 7.0D, 12.0D)
    ).reduce(Shapes::or).get();

    /**
     * Keyed the same way as WALL_SHAPES, so a floor plate and a wall plate with the same FACING
     * share one orientation of the design.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, FLOOR_SHAPE_NORTH,
            Direction.SOUTH, FLOOR_SHAPE_SOUTH,
            Direction.WEST, FLOOR_SHAPE_WEST,
            Direction.EAST, FLOOR_SHAPE_EAST
    ));

    public DiamondPlateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both registered properties need a value; placement replaces both.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ATTACHMENT, PlateAttachment.WALL));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Only FLOOR selects the floor map, and every other attachment value falls through to the
        // wall outline.
        PlateAttachment attachment = state.getValue(ATTACHMENT);
        Direction facing = state.getValue(FACING);
        if (attachment == PlateAttachment.FLOOR) {
            return FLOOR_SHAPES.get(facing);
        }
        return WALL_SHAPES.get(facing);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clickedFace = context.getClickedFace();
        BlockState blockstate;
        // A top or bottom face yields a standing plate turned back toward the placer, the opposite
        // of their horizontal look direction. A bottom-face click puts the block below the clicked
        // block, and canSurvive then needs support under that new position.
        if (clickedFace.getAxis().isVertical()) {
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.FLOOR)
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        } else {
            // A side face becomes FACING directly, which puts the wall outline's back layer
            // against the clicked block.
            blockstate = this.defaultBlockState()
                    .setValue(ATTACHMENT, PlateAttachment.WALL)
                    .setValue(FACING, clickedFace);
        }
        // Returning null cancels the placement when there is no support.
        return blockstate.canSurvive(context.getLevel(), context.getClickedPos()) ? blockstate : null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        if (state.getValue(ATTACHMENT) == PlateAttachment.FLOOR) {
            BlockPos belowPos = pos.below();
            // A floor plate needs a sturdy upward face on the block directly below it.
            return worldIn.getBlockState(belowPos).isFaceSturdy(worldIn, belowPos, Direction.UP);
        } else {
            Direction direction = state.getValue(FACING);
            // The block behind FACING must present a sturdy face toward this block. For example,
            // FACING NORTH at z 10 checks the NORTH face of the block at z 11.
            BlockPos supportingPos = pos.relative(direction.getOpposite());
            BlockState supportingState = worldIn.getBlockState(supportingPos);
            return supportingState.isFaceSturdy(worldIn, supportingPos, direction);
        }
    }

    @Override
    public BlockState updateShape(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // This reacts to any neighbour update, so the full survival rule is re-evaluated rather
        // than only facingState.
        if (!stateIn.canSurvive(worldIn, currentPos)) {
            // The removal waits one game tick for tick(), which runs with a ServerLevel; the state
            // itself is returned unchanged.
            worldIn.scheduleTick(currentPos, this, 1);
        }
        return super.updateShape(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // The support may have been restored within the delay, so the rule is checked once more
        // before the block is broken and dropped.
        if (!state.canSurvive(world, pos)) {
            world.destroyBlock(pos, true);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering both properties is what lets the constructor and placement set FACING and
        // ATTACHMENT on states.
        builder.add(FACING, ATTACHMENT);
    }
}

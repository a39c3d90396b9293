/*
 * Gives the old silver plate its own outline on top of OldGoldPlateBlock: besides the codec,
 * getShape is the only method it overrides. getShape reads the block state's ATTACHMENT and
 * FACING. It picks a box from FLOOR_SHAPES when the attachment is FLOOR and from WALL_SHAPES
 * otherwise, keyed by the facing.
 */
package com.example.creatorcraft.block;

import com.example.creatorcraft.block.properties.PlateAttachment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The silver old plate. It is placed, kept and broken as OldGoldPlateBlock and only stands lower,
 * as silver does against gold.
 */
public class OldSilverPlateBlock extends OldGoldPlateBlock {
    /**
     * Built from the one-argument constructor, so the codec carries only the block's properties;
     * codec() returns it so this subclass reports its own codec rather than the inherited one.
     */
    public static final MapCodec<OldSilverPlateBlock> CODEC = simpleCodec(OldSilverPlateBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    /**
     * The old gold plate's boxes with a height of 16 instead of 18, so nothing overhangs the block
     * above.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(1, 0, 13, 15, 16, 16),
            Direction.SOUTH, Block.box(1, 0, 0, 15, 16, 3),
            Direction.WEST, Block.box(13, 0, 1, 16, 16, 15),
            Direction.EAST, Block.box(0, 0, 1, 3, 16, 15)
    ));

    /**
     * Block.box takes pixel bounds from 0 to 16 as min x, y, z then max x, y, z; each floor box is
     * full height, 14 pixels wide and 3 thick, and the two of an axis mirror each other, e.g.
     * NORTH at z 6 to 9 and SOUTH at z 7 to 10.
     */
    private static final Map<Direction, VoxelShape> FLOOR_SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.box(1, 0, 6, 15, 16, 9),
            Direction.SOUTH, Block.box(1, 0, 7, 15, 16, 10),
            Direction.WEST, Block.box(6, 0, 1, 9, 16, 15),
            Direction.EAST, Block.box(7, 0, 1, 10, 16, 15)
    ));

    public OldSilverPlateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Both maps hold only the four horizontal directions, so FACING must be one of them.
        // Example: a wall plate facing EAST gets the box from x 0 to 3, flush with its supporting
        // block to the west.
        return state.getValue(ATTACHMENT) == PlateAttachment.FLOOR
                ? FLOOR_SHAPES.get(state.getValue(FACING))
                : WALL_SHAPES.get(state.getValue(FACING));
    }
}

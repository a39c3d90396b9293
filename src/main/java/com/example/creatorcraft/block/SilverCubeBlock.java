/*
 * Declares the silver cube as a DiamondCubeBlock whose only own member is a codec built from its
 * properties constructor, so codec() reports this type instead of the parent's.
 */
package com.example.creatorcraft.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The silver cube. It is placed, kept and broken as DiamondCubeBlock.
 */
public class SilverCubeBlock extends DiamondCubeBlock {
    public static final MapCodec<SilverCubeBlock> CODEC = simpleCodec(SilverCubeBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    public SilverCubeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

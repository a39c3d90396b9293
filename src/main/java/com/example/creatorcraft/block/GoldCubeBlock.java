package com.example.creatorcraft.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The gold cube. It is placed, kept and broken as DiamondCubeBlock.
 */
public class GoldCubeBlock extends DiamondCubeBlock {
    public static final MapCodec<GoldCubeBlock> CODEC = simpleCodec(GoldCubeBlock::new);

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    public GoldCubeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

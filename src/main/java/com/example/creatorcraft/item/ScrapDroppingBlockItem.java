package com.example.creatorcraft.item;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * When the dropped item burns, it is replaced by dropItem, dropCount times its stack size.
 */
public class ScrapDroppingBlockItem extends BlockItem { // Caso queimar, drop de "sucata"
    private final int dropCount;
    private final Item dropItem;

    public ScrapDroppingBlockItem(Block block, Item.Properties properties, int dropCount, Item dropItem) {
        super(block, properties);
        this.dropCount = dropCount;
        this.dropItem = dropItem;
    }

    @Override
    public void onDestroyed(ItemEntity itemEntity, DamageSource damageSource) {
        if (damageSource.is(DamageTypeTags.IS_FIRE)) { // Se queimar, dropa
            // For example, 5 items with dropCount 3 give 15 in one stack. Totals above 64 split
            // into stacks of 64 and a remainder.
            int totalDrops = this.dropCount * itemEntity.getItem().getCount();
            while (totalDrops > 0) {
                int currentDrop = Math.min(totalDrops, 64);
                totalDrops -= currentDrop;
                ItemStack drops = new ItemStack(this.dropItem, currentDrop); // Pegar os drops
                ItemEntity dropEntity = new ItemEntity(itemEntity.level(), itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), drops); // Tacar no chao

                // Nisso aqui eu só quero que mantenha as coordenadas de velocidade dropadas
                dropEntity.setDeltaMovement(itemEntity.getDeltaMovement());

                itemEntity.level().addFreshEntity(dropEntity); // Spawnar o drop no mundo
            }
        }
        // This runs for every damage source, after any scrap has spawned.
        super.onDestroyed(itemEntity, damageSource);
    }
}

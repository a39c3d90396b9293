/*
 * When explosion damage destroys a dropped stack of this block item, the stack is replaced by
 * transformCount result items per item. They spawn at the same spot and are flung away from the
 * blast. Any other damage only runs the normal destroy handling.
 */
package com.example.creatorcraft.item;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public class ExplosionTransformingBlockItem extends BlockItem { // Transformar o item em outros itens caso exploda

    private final int transformCount;
    private final Item transformResult;

    public ExplosionTransformingBlockItem(Block block, Item.Properties properties, int transformCount, Item transformResult){
        super(block, properties);

        this.transformCount = transformCount;
        this.transformResult = transformResult;

    }

    @Override
    public void onDestroyed(ItemEntity itemEntity, DamageSource damageSource) {
        if (damageSource.is(DamageTypeTags.IS_EXPLOSION)) {
            Vec3 explosionPos = damageSource.getSourcePosition();

            // Total output scales with stack size and is split into stacks of at most 64. For
            // example, transformCount 4 on a 20-item stack gives 80, spawned as 64 then 16. A zero
            // or negative total spawns nothing.
            int totalDrop = this.transformCount * itemEntity.getItem().getCount();
            while (totalDrop > 0) {
                int currentDrop = Math.min(totalDrop, 64);
                totalDrop -= currentDrop;

                ItemStack drops = new ItemStack(transformResult, currentDrop);
                ItemEntity dropEntity = new ItemEntity(itemEntity.level(), itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), drops);

                if (explosionPos != null) {
                    // Empurra os drops para longe da explosão
                    Vec3 direction = itemEntity.position().subtract(explosionPos).normalize();
                    // Only the horizontal push follows the direction from blast to item, scaled by
                    // 0.7; the upward speed is a fixed 0.5.
                    dropEntity.setDeltaMovement(direction.x * 0.7, 0.5, direction.z * 0.7);
                } else {
                    // Caso nao, dropa bem de boas msm
                    dropEntity.setDeltaMovement(0, 0.2, 0);
                }
                dropEntity.setPickUpDelay(10);

                itemEntity.level().addFreshEntity(dropEntity);
            }
        }
        super.onDestroyed(itemEntity, damageSource);
    }
}

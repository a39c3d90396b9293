package com.example.creatorcraft.mixin;

import com.example.creatorcraft.CreatorCraft;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Changes what adult piglins do with a gold item held in the off hand when they barter or hand it
 * back.
 */
@Mixin(PiglinAi.class)
public class PiglinAiMixin {

    /**
     * Runs before the piglin's own handling and can cancel it.
     */
    @Inject(method = "stopHoldingOffHandItem", at = @At("HEAD"), cancellable = true)
    private static void onStopHoldingOffHandItem(Piglin piglin, boolean shouldBarter, CallbackInfo ci) {
        // Baby piglins keep the default behaviour.
        if (!piglin.isAdult()) {
            return;
        }

        ItemStack offHandItem = piglin.getItemInHand(InteractionHand.OFF_HAND);

        // Verificar se o item é uma das versões douradas
        boolean isDoisNetherites = offHandItem.is(CreatorCraft.GOLD_PLATE_ITEM.get()) || offHandItem.is(CreatorCraft.GOLD_SHAPE_ITEM.get());
        // Items in the first group trade for two netherite ingots, and items in this group trade
        // for one.
        boolean isUmNetherite = offHandItem.is(CreatorCraft.OLD_GOLD_PLATE_ITEM.get()) || offHandItem.is(CreatorCraft.GOLD_CUBE_ITEM.get()) || offHandItem.is(CreatorCraft.OLD_GOLD_BUTTON_ITEM.get());

        // Any other off-hand item falls through to the default logic.
        if (isDoisNetherites || isUmNetherite) {
            // Remove o item dourado da mão secundária
            piglin.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);

            // When shouldBarter is false, the stack read before the hand was cleared is thrown back
            // unchanged.
            if(shouldBarter) {
                int quantidade = isDoisNetherites ? 2 : 1;
                ItemStack netheriteLoot = new ItemStack(Items.NETHERITE_INGOT, quantidade);
                // Jogar a loot bonita daquele netherite chique
                BehaviorUtils.throwItem(piglin, netheriteLoot, piglin.position().add(0, 1, 0));
            } else {
                // Jogar o item dourado de volta
                BehaviorUtils.throwItem(piglin, offHandItem, piglin.position().add(0, 1, 0));
            }

            // Pula a lógica padrão do método
            ci.cancel();
        }
    }
}

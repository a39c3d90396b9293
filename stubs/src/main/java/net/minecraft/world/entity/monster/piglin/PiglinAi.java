// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.MixinHost;

public class PiglinAi {
    /**
     * The piglin lets go of what it holds in the off hand, after bartering (shouldBarter) or not.
     * The mixins' HEAD injections run first and may cancel the host's own handling, which throws
     * the stack back.
     */
    public static void stopHoldingOffHandItem(Piglin piglin, boolean shouldBarter) {
        if (MixinHost.cancelledAtHead(PiglinAi.class, "stopHoldingOffHandItem", piglin, shouldBarter)) {
            return;
        }
        ItemStack stack = piglin.getItemInHand(InteractionHand.OFF_HAND);
        piglin.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        BehaviorUtils.throwItem(piglin, stack, piglin.position().add(0, 1, 0));
    }
}

/*
 * Checks the piglin's off-hand handling of mod items: an adult that barters a gold piece throws
 * netherite ingots, with a count set per piece. Not bartering, a silver piece or a baby piglin
 * throws back the very same stack. stopHolding puts a stack in the off hand and asks PiglinAi to
 * let go. It then checks that the hand is empty and that exactly one entity appeared, which it
 * removes so the next call starts empty.
 */
package com.example.creatorcraft.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.creatorcraft.CreatorCraft;

import java.util.stream.Stream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class PiglinBarterTest {
    private final ServerLevel level = new ServerLevel();
    /**
     * The same adult piglin serves both calls of a test; only the baby case changes it.
     */
    private final Piglin piglin = new Piglin(level, 0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    /**
     * Ingots for a single piece: 2 for the gold plate and gold shape, 1 for the other three.
     */
    static Stream<Arguments> goldPieces() {
        return Stream.of(
                Arguments.of(CreatorCraft.GOLD_PLATE_ITEM, 2),
                Arguments.of(CreatorCraft.GOLD_SHAPE_ITEM, 2),
                Arguments.of(CreatorCraft.OLD_GOLD_PLATE_ITEM, 1),
                Arguments.of(CreatorCraft.GOLD_CUBE_ITEM, 1),
                Arguments.of(CreatorCraft.OLD_GOLD_BUTTON_ITEM, 1));
    }

    /**
     * The piglin lets go of the stack in its off hand, and gives the one stack it threw.
     */
    private ItemStack stopHolding(ItemStack held, boolean shouldBarter) {
        piglin.setItemInHand(InteractionHand.OFF_HAND, held);
        PiglinAi.stopHoldingOffHandItem(piglin, shouldBarter);
        assertTrue(piglin.getItemInHand(InteractionHand.OFF_HAND).isEmpty());
        assertEquals(1, level.getAllEntities().size());
        // remove(0) leaves the level empty for the next call in the same test.
        return ((ItemEntity) level.getAllEntities().remove(0)).getItem();
    }

    @ParameterizedTest
    @MethodSource("goldPieces")
    void adultsBarterGoldPiecesForNetheriteAndOtherwiseThrowThemBack(DeferredItem<Item> piece, int ingots) {
        ItemStack loot = stopHolding(new ItemStack(piece.get()), true);
        assertTrue(loot.is(Items.NETHERITE_INGOT));
        assertEquals(ingots, loot.getCount());

        ItemStack held = new ItemStack(piece.get());
        // assertSame requires the very instance that was held, not an equal copy.
        assertSame(held, stopHolding(held, false));
    }

    @Test
    void babiesAndOtherItemsGetTheHostsOwnHandling() {
        ItemStack silver = new ItemStack(CreatorCraft.SILVER_PLATE_ITEM.get());
        assertSame(silver, stopHolding(silver, true));

        // Set only after the silver check, so the silver case is tested with an adult piglin.
        piglin.setBaby(true);
        ItemStack gold = new ItemStack(CreatorCraft.GOLD_PLATE_ITEM.get());
        assertSame(gold, stopHolding(gold, true));
    }
}

/*
 * Checks what mod items become when their dropped entity takes damage: fire turns silver and gold
 * into netherite, explosions turn diamond into nether stars, and other damage leaves nothing.
 * destroy spawns the stack, hurts it for 5 and returns every entity then in the level. So the hurt
 * stack must have left the level, and the list must be cleared between calls within one test.
 */
package com.example.creatorcraft.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.creatorcraft.CreatorCraft;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DroppedItemTest {
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    /**
     * Drops a stack at x 1, z 2 moving at (0.1, 0.2, 0.3), destroys it, and gives what is left.
     */
    private List<ItemEntity> destroy(DeferredItem<Item> item, int count, DamageType type, Vec3 source) {
        ItemEntity dropped = new ItemEntity(level, 1, 64, 2, new ItemStack(item.get(), count));
        dropped.setDeltaMovement(0.1, 0.2, 0.3);
        level.addFreshEntity(dropped);
        dropped.hurt(new DamageSource(type, source), 5);
        return level.getAllEntities().stream().map(ItemEntity.class::cast).toList();
    }

    /**
     * The count must match exactly, and the stacks are checked in list order.
     */
    private static void assertDrops(List<ItemEntity> drops, Item item, int... counts) {
        assertEquals(counts.length, drops.size());
        for (int i = 0; i < counts.length; i++) {
            assertTrue(drops.get(i).getItem().is(item));
            assertEquals(counts[i], drops.get(i).getItem().getCount());
        }
    }

    @Test
    void silverAndGoldBurnIntoNetheriteWithTheBurntStacksMotion() {
        List<ItemEntity> scrap = destroy(CreatorCraft.SILVER_PLATE_ITEM, 40, DamageTypes.IN_FIRE, null);
        // 40 silver plates give 80 scrap at 2 each, split into stacks of 64 and 16; the second
        // stack keeps the z motion of 0.3.
        assertDrops(scrap, Items.NETHERITE_SCRAP, 64, 16);
        assertEquals(0.3, scrap.get(1).getDeltaMovement().z);

        // Cleared because destroy returns every entity in the level, including the previous call's
        // results.
        level.getAllEntities().clear();
        // Old gold buttons give 1 ingot each (3 from 3), gold shapes 2 each (6 from 3).
        assertDrops(destroy(CreatorCraft.OLD_GOLD_BUTTON_ITEM, 3, DamageTypes.LAVA, null), Items.NETHERITE_INGOT, 3);
        level.getAllEntities().clear();
        assertDrops(destroy(CreatorCraft.GOLD_SHAPE_ITEM, 3, DamageTypes.IN_FIRE, null), Items.NETHERITE_INGOT, 6);
    }

    @Test
    void diamondBlowsUpIntoNetherStarsFlungFromTheBlast() {
        List<ItemEntity> stars = destroy(CreatorCraft.DIAMOND_PLATE_ITEM, 70, DamageTypes.EXPLOSION, new Vec3(-2, 64, 6));
        // 70 stars split 64 and 6. The blast source (-2, 64, 6) lies at offset (3, 0, -4) from the
        // stack at (1, 64, 2). That offset has length 5 and direction (0.6, 0, -0.8), scaled by
        // 0.7 below; y is set to 0.5 and the pickup delay to 10.
        assertDrops(stars, Items.NETHER_STAR, 64, 6);
        for (ItemEntity star : stars) {
            assertEquals(0.7 * 0.6, star.getDeltaMovement().x, 1e-9);
            assertEquals(0.5, star.getDeltaMovement().y);
            assertEquals(0.7 * -0.8, star.getDeltaMovement().z, 1e-9);
            assertEquals(10, star.getPickUpDelay());
        }

        level.getAllEntities().clear();
        List<ItemEntity> popped = destroy(CreatorCraft.DIAMOND_CUBE_ITEM, 2, DamageTypes.EXPLOSION, null);
        // With no source position, the stars pop straight up at 0.2 with no horizontal motion.
        assertDrops(popped, Items.NETHER_STAR, 2);
        assertEquals(0.2, popped.get(0).getDeltaMovement().y);
        assertEquals(0.0, popped.get(0).getDeltaMovement().x);
    }

    @Test
    void otherDamageLeavesNothing() {
        // No clear is needed between these calls because each must leave the level empty: silver
        // ignores explosions, gold ignores cactus damage and diamond ignores fire.
        assertTrue(destroy(CreatorCraft.SILVER_CUBE_ITEM, 5, DamageTypes.EXPLOSION, Vec3.ZERO).isEmpty());
        assertTrue(destroy(CreatorCraft.GOLD_PLATE_ITEM, 5, DamageTypes.CACTUS, null).isEmpty());
        assertTrue(destroy(CreatorCraft.DIAMOND_CUBE_ITEM, 5, DamageTypes.IN_FIRE, null).isEmpty());
    }
}

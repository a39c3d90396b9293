/*
 * Declares every block, block item, standalone item and the one creative tab of the mod through
 * NeoForge deferred registers, as static holders filled only once the registers are attached to
 * the mod event bus in the constructor. Each block is declared before the item that wraps it, and
 * the item's supplier calls the block holder's get(), which resolves because item registration
 * runs after block registration. The tab's contents supplier reads the item holders in a fixed
 * order to fill the creative menu. The constructor also registers a common config spec and a setup
 * listener that only writes a log line.
 */
package com.example.creatorcraft;

import com.example.creatorcraft.block.DiamondCubeBlock;
import com.example.creatorcraft.block.DiamondPlateBlock;
import com.example.creatorcraft.block.GoldCubeBlock;
import com.example.creatorcraft.block.GoldPlateBlock;
import com.example.creatorcraft.block.GoldShapeBlock;
import com.example.creatorcraft.block.OldGoldButtonBlock;
import com.example.creatorcraft.block.OldGoldPlateBlock;
import com.example.creatorcraft.block.OldSilverButtonBlock;
import com.example.creatorcraft.block.OldSilverPlateBlock;
import com.example.creatorcraft.block.SilverCubeBlock;
import com.example.creatorcraft.block.SilverPlateBlock;
import com.example.creatorcraft.block.SilverShapeBlock;
import com.example.creatorcraft.item.CreatorTemplateItem;
import com.example.creatorcraft.item.ExplosionTransformingBlockItem;
import com.example.creatorcraft.item.ScrapDroppingBlockItem;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The annotation value must equal MODID so that the loader constructs this class for that mod id
 * and injects the event bus and container into the constructor.
 */
@Mod(CreatorCraft.MODID)
public class CreatorCraft {
    /**
     * Every registry name below is resolved in this namespace, so "silver_cube" becomes
     * contentcreator:silver_cube, and the tab title key reuses the same word.
     */
    public static final String MODID = "contentcreator";

    /**
     * Shared by commonSetup, and any other class can use it because it is public.
     */
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Holds only suppliers until BLOCKS.register(modEventBus) runs, so calling get() on a holder
     * before the block registry event throws instead of returning a block.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);


    /**
     * Tabs have no dedicated register type, so the generic form is built from the creative tab
     * registry key.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * strength(1.5f, 6.0f) sets hardness 1.5 and explosion resistance 6.0, and noOcclusion stops
     * this block from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<Block> OLD_SILVER_PLATE = BLOCKS.register("old_silver_plate", () -> new OldSilverPlateBlock(
            BlockBehaviour.Properties.of()
                    .sound(SoundType.METAL)
                    .strength(1.5f, 6.0f)
                    .noOcclusion()
    ));
    /**
     * The count and item after the properties are handed to ScrapDroppingBlockItem. Silver entries
     * pass netherite scrap and gold entries pass a netherite ingot. The count is 1 for cubes,
     * buttons and old plates and 2 for plates and shapes.
     */
    public static final DeferredItem<Item> OLD_SILVER_PLATE_ITEM = ITEMS.register("old_silver_plate",
            () -> new ScrapDroppingBlockItem(
                    OLD_SILVER_PLATE.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHERITE_SCRAP
            )
    );
    /**
     * Uses the same metal sound, hardness, resistance and no-occlusion settings as the old silver
     * plate.
     */
    public static final DeferredBlock<Block> SILVER_CUBE = BLOCKS.register("silver_cube", () -> new SilverCubeBlock(
            BlockBehaviour.Properties.of()
                    .sound(SoundType.METAL)
                    .strength(1.5f, 6.0f)
                    .noOcclusion()
    ));
    public static final DeferredItem<Item> SILVER_CUBE_ITEM = ITEMS.register("silver_cube",
            () -> new ScrapDroppingBlockItem(
                    SILVER_CUBE.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHERITE_SCRAP
            )
    );
    /**
     * The single-argument strength(0.5f) sets both hardness and explosion resistance to 0.5, so
     * buttons break faster and resist blasts less than the 1.5/6.0 blocks.
     */
    public static final DeferredBlock<Block> OLD_SILVER_BUTTON = BLOCKS.register("old_silver_button", () -> new OldSilverButtonBlock(
            BlockBehaviour.Properties.of()
                    .sound(SoundType.METAL)
                    .strength(0.5f)
                    .noOcclusion()
    ));
    public static final DeferredItem<Item> OLD_SILVER_BUTTON_ITEM = ITEMS.register("old_silver_button",
            () -> new ScrapDroppingBlockItem(
                    OLD_SILVER_BUTTON.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHERITE_SCRAP
            )
    );
    /**
     * Same properties as the multi-line declarations, written on one line.
     */
    public static final DeferredBlock<Block> SILVER_PLATE = BLOCKS.register("silver_plate",
            () -> new SilverPlateBlock(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f, 6.0f).noOcclusion())
    );

    /**
     * One of the two silver entries that pass a count of 2 rather than 1.
     */
    public static final DeferredItem<Item> SILVER_PLATE_ITEM = ITEMS.register("silver_plate",
            () -> new ScrapDroppingBlockItem(
                    SILVER_PLATE.get(),
                    new Item.Properties(),
                    2,
                    Items.NETHERITE_SCRAP
            )
    );
    /**
     * Must stay above SILVER_SHAPE_ITEM, whose supplier reads this holder.
     */
    public static final DeferredBlock<Block> SILVER_SHAPE = BLOCKS.register("silver_shape",
            () -> new SilverShapeBlock(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f, 6.0f).noOcclusion())
    );

    public static final DeferredItem<Item> SILVER_SHAPE_ITEM = ITEMS.register("silver_shape",
            () -> new ScrapDroppingBlockItem(
                    SILVER_SHAPE.get(),
                    new Item.Properties(),
                    2,
                    Items.NETHERITE_SCRAP
            )
    );

    /**
     * The gold entries start here and mirror the silver ones, but their items pass
     * Items.NETHERITE_INGOT instead of scrap.
     */
    public static final DeferredBlock<Block> OLD_GOLD_PLATE = BLOCKS.register("old_gold_plate",
            () -> new OldGoldPlateBlock(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f, 6.0f).noOcclusion())
    );
    public static final DeferredItem<Item> OLD_GOLD_PLATE_ITEM = ITEMS.register("old_gold_plate",
            () -> new ScrapDroppingBlockItem(
                    OLD_GOLD_PLATE.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHERITE_INGOT
            )
    );


    public static final DeferredBlock<Block> GOLD_CUBE = BLOCKS.register("gold_cube", () -> new GoldCubeBlock(
            BlockBehaviour.Properties.of()
                    .sound(SoundType.METAL)
                    .strength(1.5f, 6.0f)
                    .noOcclusion()
    ));
    public static final DeferredItem<Item> GOLD_CUBE_ITEM = ITEMS.register("gold_cube",
            () -> new ScrapDroppingBlockItem(
                    GOLD_CUBE.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHERITE_INGOT
            )
    );

    /**
     * Button strength is 0.5 here as well, matching the silver button.
     */
    public static final DeferredBlock<Block> OLD_GOLD_BUTTON = BLOCKS.register("old_gold_button", () -> new OldGoldButtonBlock(
            BlockBehaviour.Properties.of()
                    .sound(SoundType.METAL)
                    .strength(0.5f)
                    .noOcclusion()
    ));
    public static final DeferredItem<Item> OLD_GOLD_BUTTON_ITEM = ITEMS.register("old_gold_button",
            () -> new ScrapDroppingBlockItem(
                    OLD_GOLD_BUTTON.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHERITE_INGOT
            )
    );

    /**
     * Pairs with GOLD_PLATE_ITEM, which passes a count of 2.
     */
    public static final DeferredBlock<Block> GOLD_PLATE = BLOCKS.register("gold_plate",
            () -> new GoldPlateBlock(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f, 6.0f).noOcclusion())
    );

    public static final DeferredItem<Item> GOLD_PLATE_ITEM = ITEMS.register("gold_plate",
            () -> new ScrapDroppingBlockItem(
                    GOLD_PLATE.get(),
                    new Item.Properties(),
                    2,
                    Items.NETHERITE_INGOT
            )
    );
    public static final DeferredBlock<Block> GOLD_SHAPE = BLOCKS.register("gold_shape",
            () -> new GoldShapeBlock(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f, 6.0f).noOcclusion())
    );

    public static final DeferredItem<Item> GOLD_SHAPE_ITEM = ITEMS.register("gold_shape",
            () -> new ScrapDroppingBlockItem(
                    GOLD_SHAPE.get(),
                    new Item.Properties(),
                    2,
                    Items.NETHERITE_INGOT
            )
    );

    /**
     * The diamond blocks keep the shared metal properties, but their items use a different item
     * class.
     */
    public static final DeferredBlock<Block> DIAMOND_CUBE = BLOCKS.register("diamond_cube", () -> new DiamondCubeBlock(
            BlockBehaviour.Properties.of()
                    .sound(SoundType.METAL)
                    .strength(1.5f, 6.0f)
                    .noOcclusion()
    ));
    /**
     * Diamond items go to ExplosionTransformingBlockItem with a count of 1 and a Nether Star
     * instead of the netherite items used by the silver and gold entries.
     */
    public static final DeferredItem<Item> DIAMOND_CUBE_ITEM = ITEMS.register("diamond_cube",
            () -> new ExplosionTransformingBlockItem(
                    DIAMOND_CUBE.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHER_STAR
            )
    );
    public static final DeferredBlock<Block> DIAMOND_PLATE = BLOCKS.register("diamond_plate",
            () -> new DiamondPlateBlock(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f, 6.0f).noOcclusion())
    );

    public static final DeferredItem<Item> DIAMOND_PLATE_ITEM = ITEMS.register("diamond_plate",
            () -> new ExplosionTransformingBlockItem(
                    DIAMOND_PLATE.get(),
                    new Item.Properties(),
                    1,
                    Items.NETHER_STAR
            )
    );

    /**
     * registerItem builds the Properties and passes them to the factory, which caps the stack at
     * 64 before constructing CreatorTemplateItem.
     */
    public static final DeferredItem<Item> CREATOR_TEMPLATE = ITEMS.registerItem(
            "creator_template",
            properties -> new CreatorTemplateItem(properties.stacksTo(64))
    );
    /**
     * registerSimpleItem makes a plain Item with default properties. No accept call below lists
     * it, so the custom tab never shows it.
     */
    public static final DeferredItem<Item> STARTUBERS1 = ITEMS.registerSimpleItem("startubers1");
    /**
     * The icon is a supplier, so the template item holder is read only when the tab draws its
     * icon, after registration has filled it. The title is a translation key rather than literal
     * text.
     */
    public static final Supplier<CreativeModeTab> CONTENTCREATOR_TAB = CREATIVE_MODE_TABS.register("contentcreator_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(CREATOR_TEMPLATE.get()))
            .title(Component.translatable("creativetab.contentcreator_tab"))
            .displayItems((parameters, output) -> {
                // The order of accept calls is the display order in the tab, so the template comes
                // first, followed by the groups below.
                output.accept(CREATOR_TEMPLATE.get());

                // Cube variants
                output.accept(SILVER_CUBE_ITEM.get());
                output.accept(GOLD_CUBE_ITEM.get());
                // The diamond cube sits with the other cubes even though its item class differs
                // from the silver and gold cubes.
                output.accept(DIAMOND_CUBE_ITEM.get());

                // Shape variants
                output.accept(SILVER_SHAPE_ITEM.get());
                // There is no diamond shape, so this group holds only two entries.
                output.accept(GOLD_SHAPE_ITEM.get());

                // Button variants
                output.accept(OLD_SILVER_BUTTON_ITEM.get());
                // Only silver and gold buttons are registered, so this group also has just two
                // entries.
                output.accept(OLD_GOLD_BUTTON_ITEM.get());

                // Plate variants
                output.accept(SILVER_PLATE_ITEM.get());
                output.accept(GOLD_PLATE_ITEM.get());
                // The diamond plate closes the regular plate group.
                output.accept(DIAMOND_PLATE_ITEM.get());

                // The old plates come after every other plate and are the last entries in the tab.
                output.accept(OLD_SILVER_PLATE_ITEM.get());
                output.accept(OLD_GOLD_PLATE_ITEM.get());
            }).build());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public CreatorCraft(IEventBus modEventBus, ModContainer modContainer) {
        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);

        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Registered in the constructor as a mod-bus listener. It runs during the common setup phase,
     * after the registries above have been filled, and it only logs a fixed message.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }
}

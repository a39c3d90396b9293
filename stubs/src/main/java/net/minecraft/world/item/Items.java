// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.item;

public class Items {
    public static final Item NETHERITE_SCRAP = new Item(new Item.Properties());
    public static final Item NETHERITE_INGOT = new Item(new Item.Properties());
    public static final Item NETHER_STAR = new Item(new Item.Properties());
}

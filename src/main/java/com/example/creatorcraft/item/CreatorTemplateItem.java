package com.example.creatorcraft.item;

import net.minecraft.world.item.Item;

/**
 * The creator template, which is also the creative tab's icon. CreatorCraft hands in the
 * properties, set to stack to 64.
 */
public class CreatorTemplateItem extends Item {
    public CreatorTemplateItem(Item.Properties properties) {
        super(properties);
    }
}

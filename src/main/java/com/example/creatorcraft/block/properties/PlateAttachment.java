/*
 * Two attachment modes whose lowercase serialized names become the values of the block's
 * attachment state property.
 */
package com.example.creatorcraft.block.properties;

import net.minecraft.util.StringRepresentable;

public enum PlateAttachment implements StringRepresentable {
    FLOOR("floor"),
    WALL("wall");

    private final String name;

    PlateAttachment(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package com.mojang.serialization;

/**
 * Only a type here: the host would read and write block data with it.
 */
public class MapCodec<A> {
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import java.util.Set;

/**
 * A union of boxes, each minX, minY, minZ, maxX, maxY, maxZ in blocks.
 */
public record VoxelShape(Set<List<Double>> boxes) {
}

// Stand-in for the host (Minecraft 1.21.1 with NeoForge), which no registry serves: what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Shapes {
    private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() {
        return new VoxelShape(Set.of());
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(Set.of(List.of(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Boxes are pooled as given, never merged, so two halves of a cube do not equal block().
     */
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        Set<List<Double>> boxes = new HashSet<>(first.boxes());
        for (VoxelShape other : others) {
            boxes.addAll(other.boxes());
        }
        return new VoxelShape(boxes);
    }
}

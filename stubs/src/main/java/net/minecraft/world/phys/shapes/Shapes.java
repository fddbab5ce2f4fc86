// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: shape construction.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape m_166049_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape shape = first;
        for (VoxelShape s : others) shape = m_83110_(shape, s);
        return shape;
    }

    /**
     * Union here only concatenates the two box lists, unlike Minecraft, which merges overlapping
     * boxes into one simplified shape.
     */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<AABB> boxes = new ArrayList<>(a.boxes);
        boxes.addAll(b.boxes);
        return new VoxelShape(boxes);
    }

    public interface DoubleLineConsumer {
        void m_83161_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}

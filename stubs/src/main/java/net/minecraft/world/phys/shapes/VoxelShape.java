// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block shape as a list of boxes
// in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.Arrays;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> toAabbs() { return boxes; }
    public void m_83286_(Shapes.DoubleLineConsumer consumer) { boxes.forEach(b -> consumer.m_83161_(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_)); }

    /** True when one box covers the whole unit face on that side. */
    public boolean coversFace(Direction side) {
        Direction.Axis axis = side.m_122434_();
        boolean positive = side.m_122429_() + side.getStepY() + side.m_122431_() > 0;
        return boxes.stream().anyMatch(b -> (positive ? b.max(axis) >= 1 : b.min(axis) <= 0)
                && Arrays.stream(Direction.Axis.values()).filter(o -> o != axis).allMatch(o -> b.min(o) <= 0 && b.max(o) >= 1));
    }
}

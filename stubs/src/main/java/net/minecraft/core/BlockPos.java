// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block position.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public BlockPos(Vec3 v) { this(v.f_82479_, v.f_82480_, v.f_82481_); }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    public BlockPos m_121955_(Vec3i v) { return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.getStepY(), d.m_122431_()); }
    public BlockPos m_7494_() { return m_121945_(Direction.UP); }
    public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }
    public long asLong() { return ((long) m_123341_() & 0x3FFFFFF) << 38 | ((long) m_123343_() & 0x3FFFFFF) << 12 | (m_123342_() & 0xFFF); }
    public BlockPos immutable() { return new BlockPos(m_123341_(), m_123342_(), m_123343_()); }

    /** Every block position whose block lies within the box (both corners floored), as the game streams them. */
    public static Stream<BlockPos> m_121921_(AABB box) { return betweenClosed(new BlockPos(box.f_82288_, box.f_82289_, box.f_82290_), new BlockPos(box.f_82291_, box.f_82292_, box.f_82293_)); }

    /**
     * Unlike the game, which reuses one mutable position and steps x, then y, then z, this yields
     * a fresh position at each step and steps x, then z, then y.
     */
    public static Stream<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
        return IntStream.rangeClosed(y0, y1).boxed().flatMap(y -> IntStream.rangeClosed(z0, z1).boxed()
                .flatMap(z -> IntStream.rangeClosed(x0, x1).mapToObj(x -> new BlockPos(x, y, z))));
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos m_122190_(Vec3i v) {
            x = v.m_123341_();
            y = v.m_123342_();
            z = v.m_123343_();
            return this;
        }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }
    }
}

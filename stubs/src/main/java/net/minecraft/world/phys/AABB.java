// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2);
        f_82289_ = Math.min(y1, y2);
        f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2);
        f_82292_ = Math.max(y1, y2);
        f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) { this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1); }
    public AABB(BlockPos a, BlockPos b) { this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_()); }

    public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82400_(double d) { return m_82377_(d, d, d); }

    /** Grows the box towards the sign of each amount. */
    public AABB m_82363_(double x, double y, double z) {
        return new AABB(f_82288_ + Math.min(x, 0), f_82289_ + Math.min(y, 0), f_82290_ + Math.min(z, 0),
                f_82291_ + Math.max(x, 0), f_82292_ + Math.max(y, 0), f_82293_ + Math.max(z, 0));
    }

    public boolean intersects(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }

    public boolean contains(Vec3 v) {
        return v.f_82479_ >= f_82288_ && v.f_82479_ < f_82291_ && v.f_82480_ >= f_82289_ && v.f_82480_ < f_82292_ && v.f_82481_ >= f_82290_ && v.f_82481_ < f_82293_;
    }

    public double min(Direction.Axis a) { return a.choose(f_82288_, f_82289_, f_82290_); }
    public double max(Direction.Axis a) { return a.choose(f_82291_, f_82292_, f_82293_); }

    /** Where the segment from a to b first enters this box, with the face it enters through, or null. */
    public BlockHitResult clip(Vec3 a, Vec3 b, BlockPos pos) {
        // The game's instance clip returns an Optional of the hit point. Its static clip over a
        // list of boxes gives the BlockHitResult, for the nearest box.
        double tMin = 0, tMax = 1;
        Direction face = null;
        for (Direction.Axis axis : Direction.Axis.values()) {
            double o = axis.choose(a.f_82479_, a.f_82480_, a.f_82481_), d = axis.choose(b.f_82479_, b.f_82480_, b.f_82481_) - o;
            if (Math.abs(d) < 1.0E-9) {
                if (o < min(axis) || o > max(axis)) return null;
                continue;
            }
            double t1 = (min(axis) - o) / d, t2 = (max(axis) - o) / d;
            Direction enter = axis == Direction.Axis.X ? (d > 0 ? Direction.WEST : Direction.EAST) : axis == Direction.Axis.Y ? (d > 0 ? Direction.DOWN : Direction.UP) : (d > 0 ? Direction.NORTH : Direction.SOUTH);
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > tMin) { tMin = t1; face = enter; }
            tMax = Math.min(tMax, t2);
            if (tMin > tMax) return null;
        }
        if (face == null) return null;
        Vec3 at = a.m_82549_(b.m_82546_(a).m_82490_(tMin));
        return new BlockHitResult(at, face, pos, false);
    }

    @Override public String toString() { return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]"; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the six directions.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private final Vec3i normal;
    private final Axis axis;

    Direction(int x, int y, int z, Axis axis) {
        this.normal = new Vec3i(x, y, z);
        this.axis = axis;
    }

    public Direction m_122424_() { return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; }; }
    public Direction m_122428_() { return switch (this) { case NORTH -> WEST; case WEST -> SOUTH; case SOUTH -> EAST; case EAST -> NORTH; default -> throw new IllegalStateException("Unable to get CCW facing of " + this); }; }
    /**
     * Computed as the opposite of the counter-clockwise turn, so UP and DOWN still throw
     * IllegalStateException, but with the counter-clockwise message rather than Minecraft's own
     * clockwise one.
     */
    public Direction clockWise() { return m_122428_().m_122424_(); }
    public int m_122429_() { return normal.m_123341_(); }
    public int getStepY() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }
    public Axis m_122434_() { return axis; }
    public Vec3i m_122436_() { return normal; }

    /** The horizontal direction a yaw in degrees looks along, as the game rounds it. */
    public static Direction fromYRot(double yaw) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yaw / 90.0D + 0.5D) & 3];
    }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() { return this != Y; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
    }
}

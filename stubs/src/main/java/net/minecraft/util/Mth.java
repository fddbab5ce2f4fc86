// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Sine and cosine are computed exactly here, while the game's Mth reads them from a
     * precomputed table, so results differ slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float a) { return (float) Math.sqrt(a); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static double frac(double v) { return v - Math.floor(v); }
    public static float m_14187_(float v) { return v - (float) m_14143_(v); }
    public static float m_14177_(float deg) {
        float wrapped = deg % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
}

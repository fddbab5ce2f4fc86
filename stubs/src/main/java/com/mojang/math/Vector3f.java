// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a 3-float vector.
package com.mojang.math;

/**
 * Only positive unit axes here; the game's class also has negative axes and a zero vector.
 */
public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f ZP = new Vector3f(0.0F, 0.0F, 1.0F);
    private float x;
    private float y;
    private float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees * ((float) Math.PI / 180.0F));
    }

    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}

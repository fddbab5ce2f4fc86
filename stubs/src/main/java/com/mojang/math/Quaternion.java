// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a rotation quaternion.
package com.mojang.math;

public class Quaternion {
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    public Quaternion(Vector3f axis, float radians) {
        float s = (float) Math.sin(radians / 2.0F);
        this.x = axis.x() * s;
        this.y = axis.y() * s;
        this.z = axis.z() * s;
        this.w = (float) Math.cos(radians / 2.0F);
    }

    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }
    public float w() { return w; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a 4x4 float matrix acting on column vectors.
package com.mojang.math;

public class Matrix4f {
    private final float[][] m = new float[4][4];

    public Matrix4f() {
        for (int i = 0; i < 4; i++) m[i][i] = 1.0F;
    }

    public Matrix4f(Matrix4f other) {
        for (int i = 0; i < 4; i++) System.arraycopy(other.m[i], 0, m[i], 0, 4);
    }

    // this = this * other, so other acts on a point first.
    public void multiply(Matrix4f other) {
        float[][] r = new float[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float s = 0.0F;
                for (int k = 0; k < 4; k++) s += m[i][k] * other.m[k][j];
                r[i][j] = s;
            }
        }
        for (int i = 0; i < 4; i++) System.arraycopy(r[i], 0, m[i], 0, 4);
    }

    public void multiply(Quaternion q) {
        float x = q.x(), y = q.y(), z = q.z(), w = q.w();
        Matrix4f r = new Matrix4f();
        r.m[0][0] = 1.0F - 2.0F * (y * y + z * z);
        r.m[1][1] = 1.0F - 2.0F * (z * z + x * x);
        r.m[2][2] = 1.0F - 2.0F * (x * x + y * y);
        r.m[1][0] = 2.0F * (x * y + z * w);
        r.m[0][1] = 2.0F * (x * y - z * w);
        r.m[2][0] = 2.0F * (z * x - y * w);
        r.m[0][2] = 2.0F * (z * x + y * w);
        r.m[2][1] = 2.0F * (y * z + x * w);
        r.m[1][2] = 2.0F * (y * z - x * w);
        multiply(r);
    }

    public void translate(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.m[0][3] = x;
        t.m[1][3] = y;
        t.m[2][3] = z;
        multiply(t);
    }

    public void scale(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0][0] = x;
        s.m[1][1] = y;
        s.m[2][2] = z;
        multiply(s);
    }

    /**
     * Uses only the top three rows, so w is taken as 1 and no perspective divide is done.
     */
    public Vector3f transform(float x, float y, float z) {
        return new Vector3f(m[0][0] * x + m[0][1] * y + m[0][2] * z + m[0][3],
                m[1][0] * x + m[1][1] * y + m[1][2] * z + m[1][3],
                m[2][0] * x + m[2][1] * y + m[2][2] * z + m[2][3]);
    }
}

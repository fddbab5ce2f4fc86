// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a stack of transforms.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new Matrix4f()));
    }

    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(poses.getLast().pose)));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public void m_85837_(double x, double y, double z) {
        poses.getLast().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        poses.getLast().pose.scale(x, y, z);
    }

    public void m_85845_(Quaternion rotation) {
        poses.getLast().pose.multiply(rotation);
    }

    public Pose m_85850_() { return poses.getLast(); }

    /**
     * Holds only the position matrix, whereas the real pose also carries a normal matrix.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() { return pose; }
    }
}

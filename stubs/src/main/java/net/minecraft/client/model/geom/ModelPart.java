// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a baked model part with cubes and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float f_104203_;
    public float f_104204_;
    public float zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = List.copyOf(cubes);
        this.children = children;
        this.initialPose = pose;
        m_233569_();
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public boolean m_171326_() {
        return cubes.isEmpty();
    }

    public void m_233569_() {
        x = initialPose.x;
        y = initialPose.y;
        z = initialPose.z;
        f_104203_ = initialPose.xRot;
        f_104204_ = initialPose.yRot;
        zRot = initialPose.zRot;
    }

    public void offsetRotation(Vector3f v) {
        f_104203_ += v.x();
        f_104204_ += v.y();
        zRot += v.z();
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (zRot != 0.0F) poseStack.m_85845_(new Quaternion(Vector3f.ZP, zRot));
        if (f_104204_ != 0.0F) poseStack.m_85845_(new Quaternion(Vector3f.f_122225_, f_104204_));
        if (f_104203_ != 0.0F) poseStack.m_85845_(new Quaternion(Vector3f.f_122223_, f_104203_));
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        // Parts are always drawn here: the game's ModelPart first checks a visible flag and skips
        // a hidden part together with its children, but this stub has no such flag.
        if (cubes.isEmpty() && children.isEmpty()) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        for (Cube cube : cubes) {
            for (float[][] face : cube.faces) {
                for (float[] p : face) {
                    // Only position, colour and texture coordinates are written; the light and
                    // overlay arguments and face normals are dropped, while the game's ModelPart
                    // writes all of them for each vertex.
                    consumer.m_85982_(pose, p[0], p[1], p[2]).m_85950_(r, g, b, a).m_7421_(p[3], p[4]).m_5752_();
                }
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }

    // A box in block units (/16), as six faces of four {x, y, z, u, v} corners, unwrapped on the texture as the game does.
    public static final class Cube {
        final float[][][] faces;

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d, float grow, int texWidth, int texHeight) {
            float x0 = (x - grow) / 16.0F, y0 = (y - grow) / 16.0F, z0 = (z - grow) / 16.0F;
            float x1 = (x + w + grow) / 16.0F, y1 = (y + h + grow) / 16.0F, z1 = (z + d + grow) / 16.0F;
            float[] c0 = {x0, y0, z0}, c1 = {x1, y0, z0}, c2 = {x1, y1, z0}, c3 = {x0, y1, z0};
            float[] c4 = {x0, y0, z1}, c5 = {x1, y0, z1}, c6 = {x1, y1, z1}, c7 = {x0, y1, z1};
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            faces = new float[][][] {
                    face(c5, c4, c0, c1, u1, v0, u2, v1, texWidth, texHeight),
                    face(c2, c3, c7, c6, u2, v1, u3, v0, texWidth, texHeight),
                    face(c0, c4, c7, c3, u0, v1, u1, v2, texWidth, texHeight),
                    face(c1, c0, c3, c2, u1, v1, u2, v2, texWidth, texHeight),
                    face(c5, c1, c2, c6, u2, v1, u4, v2, texWidth, texHeight),
                    face(c4, c5, c6, c7, u4, v1, u5, v2, texWidth, texHeight)};
        }

        private static float[][] face(float[] a, float[] b, float[] c, float[] d, float uA, float vA, float uB, float vB, int tw, int th) {
            return new float[][] {
                    {a[0], a[1], a[2], uB / tw, vA / th},
                    {b[0], b[1], b[2], uA / tw, vA / th},
                    {c[0], c[1], c[2], uA / tw, vB / th},
                    {d[0], d[1], d[2], uB / tw, vB / th}};
        }
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a sink for vertices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_6122_(int r, int g, int b, int a);

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    VertexConsumer m_7421_(float u, float v);

    void m_5752_();

    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transform(x, y, z);
        return m_5483_(p.x(), p.y(), p.z());
    }
}

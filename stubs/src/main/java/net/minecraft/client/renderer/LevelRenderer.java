// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the level renderer's line box.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    /** The twelve edges of the box as line vertex pairs. */
    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        Matrix4f m = pose.m_85850_().m_85861_();
        double[] xs = {box.f_82288_, box.f_82291_}, ys = {box.f_82289_, box.f_82292_}, zs = {box.f_82290_, box.f_82293_};
        for (int i = 0; i < 8; i++)
            for (int bit = 1; bit <= 4; bit <<= 1)
                if ((i & bit) == 0) {
                    int j = i | bit;
                    consumer.m_85982_(m, (float) xs[i & 1], (float) ys[i >> 1 & 1], (float) zs[i >> 2 & 1]).m_85950_(r, g, b, a).m_5752_();
                    consumer.m_85982_(m, (float) xs[j & 1], (float) ys[j >> 1 & 1], (float) zs[j >> 2 & 1]).m_85950_(r, g, b, a).m_5752_();
                }
    }
}

package com.zalretix.yaum.client.render;

import com.zalretix.yaum.client.model.TargetDummyModel;
import com.zalretix.yaum.entity.TargetDummy;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the arrows stuck in a target dummy: one shaft per arrow it holds, each on a part chosen by
 * TargetDummyModel.getRandomModelPart.
 */
@OnlyIn(Dist.CLIENT)
public class TargetDummyArrowLayer<T extends TargetDummy, M extends TargetDummyModel<T>> extends RenderLayer<T, M>
{
    public TargetDummyArrowLayer(EntityRendererProvider.Context context, LivingEntityRenderer<T, M> renderer)
    {
        super(renderer);
    }

    @Override
    public void m_6494_(@Nonnull PoseStack poseStack, @Nonnull MultiBufferSource buffer, int packedLight, @Nonnull T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        int arrows = entity.m_21234_();
        if (arrows <= 0) {
            return;
        }
        // Seeded by the entity id, so each arrow keeps its place from one frame to the next.
        RandomSource random = RandomSource.m_216335_(entity.m_19879_());
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110504_());
        for (int i = 0; i < arrows; i++) {
            poseStack.m_85836_();
            ModelPart part = this.m_117386_().getRandomModelPart(random);
            part.m_104299_(poseStack);
            Matrix4f matrix = poseStack.m_85850_().m_85861_();
            // A point on the part, in blocks, and a shaft half a block long pointing out of it.
            float x = (random.m_188501_() - 0.5F) * 0.25F;
            float y = -random.m_188501_() * 0.5F;
            float z = (random.m_188501_() - 0.5F) * 0.25F;
            float dx = random.m_188501_() - 0.5F;
            float dz = random.m_188501_() - 0.5F;
            vertexConsumer.m_85982_(matrix, x, y, z).m_85950_(0.6F, 0.45F, 0.25F, 1.0F).m_5752_();
            vertexConsumer.m_85982_(matrix, x + dx * 0.5F, y - 0.1F, z + dz * 0.5F).m_85950_(0.6F, 0.45F, 0.25F, 1.0F).m_5752_();
            poseStack.m_85849_();
        }
    }
}

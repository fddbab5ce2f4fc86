/*
 * Draws the fan block entity's area as a box outline when shouldShowArea is true, using the line
 * render type and the box from getAreaVisibilityBox.
 */
package com.zalretix.yaum.client.render;

import com.zalretix.yaum.block.entity.FanBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class FanBERenderer implements BlockEntityRenderer<FanBlockEntity>
{
    public FanBERenderer(BlockEntityRendererProvider.Context context)
    {
    }

    @Override
    public void m_6922_(@NotNull FanBlockEntity fanBlockEntity, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay)
    {
        if (!fanBlockEntity.m_58898_()) return;
        if (fanBlockEntity.shouldShowArea())
        {
            VertexConsumer vertexBuffer = buffer.m_6299_(RenderType.m_110504_());

            // The push here and the pop at the end keep the shift and shrink below from leaking
            // into later rendering.
            poseStack.m_85836_();

            poseStack.m_85837_(-0.0005, -0.0005, -0.0005);
            // Translating and then scaling maps a coordinate c to 0.999c minus 0.0005, so 0
            // becomes -0.0005 and 1 becomes 0.9985.
            poseStack.m_85841_(0.999f, 0.999f, 0.999f);

            // The colour is red 1, green 0 and blue 0.42, at full alpha.
            LevelRenderer.m_109646_(poseStack, vertexBuffer, fanBlockEntity.getAreaVisibilityBox(), 1f, 0f, 0.42f, 1f);

            poseStack.m_85849_();
        }
    }
}

/*
 * Renders the target dummy with a TargetDummyModel baked from its layer location, a fixed texture
 * and an extra arrow layer.
 */
package com.zalretix.yaum.client.render;

import com.zalretix.yaum.client.model.TargetDummyModel;
import com.zalretix.yaum.entity.TargetDummy;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class TargetDummyRenderer extends LivingEntityRenderer<TargetDummy, TargetDummyModel<TargetDummy>>
{
    public static final ResourceLocation TEXTURE = new ResourceLocation("yaum", "textures/entity/targetdummy.png");

    public TargetDummyRenderer(EntityRendererProvider.Context ctx)
    {
        // 0.5 is the shadow radius passed to the parent renderer.
        super(ctx, new TargetDummyModel<>(ctx.m_174023_(TargetDummyModel.LAYER_LOCATION)), 0.5F);
        // This renderer is passed to the layer as its parent.
        this.m_115326_(new TargetDummyArrowLayer<>(ctx, this));
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@Nonnull TargetDummy targetDummy)
    {
        return TEXTURE;
    }

    @Override
    protected boolean m_6512_(@Nonnull TargetDummy targetDummy)
    {
        // Whether a name tag shows follows the dummy's m_8077_ result instead of the parent's
        // logic.
        return targetDummy.m_8077_();
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: draws a living entity's model turned to its body, then its layers and name.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override public M getModel() { return model; }
    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        pose.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - entity.f_20883_));
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        pose.m_85837_(0.0D, -1.501D, 0.0D);
        float age = entity.f_19797_ + partialTicks, headYaw = entity.f_20885_ - entity.f_20883_;
        // Limb swing and swing amount are always passed as 0 and body yaw is not interpolated,
        // unlike the game, which derives both from the entity's movement and partialTicks.
        model.m_6973_(entity, 0.0F, 0.0F, age, headYaw, entity.m_146909_());
        model.m_7695_(pose, buffers.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity))), light, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0.0F, 0.0F, partialTicks, age, headYaw, entity.m_146909_());
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
    }
}

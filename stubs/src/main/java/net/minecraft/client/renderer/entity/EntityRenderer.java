// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: draws an entity: the base draws its name tag.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract ResourceLocation m_5478_(T entity);
    protected boolean m_6512_(T entity) { return entity.m_8077_(); }

    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        if (m_6512_(entity)) {
            String name = entity.m_7755_().getString();
            Minecraft.m_91087_().f_91062_.m_92883_(pose, name, -Minecraft.m_91087_().f_91062_.m_92895_(name) / 2F, 0, 0xFFFFFF);
        }
    }
}

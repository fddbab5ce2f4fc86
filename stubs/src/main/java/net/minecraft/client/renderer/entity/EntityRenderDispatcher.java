// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: draws each entity with the renderer made for its type.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Camera f_114358_;
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher(Camera camera) { this.f_114358_ = camera; }

    @SuppressWarnings("unchecked")
    public <E extends Entity> void render(E entity, float partialTicks, PoseStack pose, MultiBufferSource buffers) {
        EntityRenderer<E> renderer = (EntityRenderer<E>) renderers.get(entity.getType());
        if (renderer == null) return;
        pose.m_85836_();
        // Uses the entity's current position, where the game interpolates between its last and
        // current tick position with partialTicks.
        pose.m_85837_(entity.m_20185_() - f_114358_.m_90583_().f_82479_, entity.m_20186_() - f_114358_.m_90583_().f_82480_, entity.m_20189_() - f_114358_.m_90583_().f_82481_);
        renderer.m_7392_(entity, entity.m_146908_(), partialTicks, pose, buffers, 15728880);
        pose.m_85849_();
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a renderer that carries render layers.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M getModel();
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: makes an entity renderer; its context bakes the registered model layers.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    record Context(Map<ModelLayerLocation, LayerDefinition> layers) {
        public ModelPart m_174023_(ModelLayerLocation location) {
            LayerDefinition layer = layers.get(location);
            if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
            return layer.bakeRoot();
        }
    }
}

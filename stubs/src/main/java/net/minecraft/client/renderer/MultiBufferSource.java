// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: hands out a buffer per render type; the buffer source draws them all at the end of a batch.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return builders.computeIfAbsent(type, t -> {
                BufferBuilder builder = new BufferBuilder();
                builder.m_166779_(t.mode(), t.format());
                return builder;
            });
        }

        public void endBatch() {
            builders.forEach((type, builder) -> {
                RenderSystem.m_157456_(0, type.texture());
                BufferUploader.m_231202_(builder.m_231175_());
            });
            builders.clear();
        }
    }
}

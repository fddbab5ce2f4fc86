// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a render type: how its vertices are drawn and with which texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, VertexFormat.Mode mode, VertexFormat format, @Nullable ResourceLocation texture) {
    private static final RenderType LINES = new RenderType("lines", VertexFormat.Mode.LINES, DefaultVertexFormat.POSITION_COLOR_NORMAL, null);

    public static RenderType m_110504_() { return LINES; }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", VertexFormat.Mode.QUADS, DefaultVertexFormat.NEW_ENTITY, texture); }
}

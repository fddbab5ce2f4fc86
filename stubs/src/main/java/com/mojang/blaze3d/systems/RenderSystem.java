// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: render state, with every draw kept in a log.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the real class, nothing reaches OpenGL: each draw is appended to the public draws list
 * with the unit 0 texture, and colour and blend calls have empty bodies.
 */
public class RenderSystem {
    public static final List<Draw> draws = new ArrayList<>();
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static final Matrix4f projectionMatrix = new Matrix4f();
    private static Supplier<ShaderInstance> shader;

    public record Draw(VertexFormat.Mode mode, List<BufferBuilder.Vertex> vertices, ShaderInstance shader, ResourceLocation texture) {
    }

    public static void logDraw(VertexFormat.Mode mode, List<BufferBuilder.Vertex> vertices, ShaderInstance shader) {
        draws.add(new Draw(mode, List.copyOf(vertices), shader, shaderTextures[0]));
    }

    public static void clearDraws() {
        draws.clear();
    }

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
        shader = supplier;
    }

    public static ShaderInstance m_157196_() {
        return shader == null ? null : shader.get();
    }

    public static void m_157429_(float r, float g, float b, float a) {
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
        if (unit >= 0 && unit < shaderTextures.length) shaderTextures[unit] = texture;
    }

    public static Matrix4f m_157192_() {
        return projectionMatrix;
    }

    public static void m_69478_() {
    }

    public static void m_69461_() {
    }

    public static void m_69416_(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
    }
}

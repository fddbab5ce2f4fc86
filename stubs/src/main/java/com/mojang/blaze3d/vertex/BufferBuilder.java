// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: builds a buffer of vertices kept as plain records.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real builder, vertices are kept as records instead of packed bytes, and the format is
 * only stored, never used to check which attributes were set.
 */
public class BufferBuilder implements VertexConsumer {
    private final List<Vertex> vertices = new ArrayList<>();
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private boolean building;
    private float x, y, z, u, v;
    private int r = 255, g = 255, b = 255, a = 255;

    public BufferBuilder() {
    }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        this.mode = mode;
        this.format = format;
        vertices.clear();
        resetVertex();
    }

    public RenderedBuffer m_231175_() {
        if (!building) throw new IllegalStateException("Not building!");
        RenderedBuffer out = new RenderedBuffer(mode, format, List.copyOf(vertices));
        building = false;
        mode = null;
        format = null;
        vertices.clear();
        return out;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public void m_5752_() {
        if (!building) throw new IllegalStateException("Not building!");
        vertices.add(new Vertex(x, y, z, r, g, b, a, u, v));
        resetVertex();
    }

    private void resetVertex() {
        x = y = z = u = v = 0.0F;
        r = g = b = a = 255;
    }

    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v) {
    }

    public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {
    }
}

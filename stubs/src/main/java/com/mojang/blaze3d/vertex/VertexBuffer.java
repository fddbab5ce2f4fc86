// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an uploaded buffer whose draws go to RenderSystem's draw log; it counts the buffers made and not yet closed, as the GPU would hold them.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ShaderInstance;

public class VertexBuffer implements AutoCloseable {
    public static int openBuffers;
    private BufferBuilder.RenderedBuffer uploaded;
    private boolean closed;

    public VertexBuffer() {
        openBuffers++;
    }

    @Override
    public void close() {
        if (!closed) openBuffers--;
        closed = true;
    }

    public void m_85921_() {
    }

    public static void m_85931_() {
    }

    public void m_231221_(BufferBuilder.RenderedBuffer buffer) {
        this.uploaded = buffer;
    }

    public void m_166867_(Matrix4f modelView, Matrix4f projection, ShaderInstance shader) {
        if (uploaded == null) return;
        List<BufferBuilder.Vertex> drawn = new ArrayList<>();
        for (BufferBuilder.Vertex v : uploaded.vertices()) {
            Vector3f p = modelView.transform(v.x(), v.y(), v.z());
            drawn.add(new BufferBuilder.Vertex(p.x(), p.y(), p.z(), v.r(), v.g(), v.b(), v.a(), v.u(), v.v()));
        }
        RenderSystem.logDraw(uploaded.mode(), drawn, shader);
    }
}

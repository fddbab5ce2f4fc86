// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: draws a built buffer into RenderSystem's draw log.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

public class BufferUploader {
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        RenderSystem.logDraw(buffer.mode(), buffer.vertices(), RenderSystem.m_157196_());
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game renderer's camera and shaders.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_COLOR_TEX = new ShaderInstance("position_color_tex");
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private final Camera camera = new Camera();

    public Camera m_109153_() { return camera; }
    public static ShaderInstance m_172811_() { return POSITION_COLOR; }
    public static ShaderInstance m_172814_() { return POSITION_COLOR_TEX; }
    public static ShaderInstance m_172817_() { return POSITION_TEX; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a font that keeps what it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Font {
    public static final List<Text> drawn = new ArrayList<>();

    public record Text(String text, float x, float y, int colour, boolean shadow) {
    }

    public static void clearDrawn() {
        drawn.clear();
    }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
        return draw(text, x, y, colour, false);
    }

    public int m_92750_(PoseStack poseStack, String text, float x, float y, int colour) {
        return draw(text, x, y, colour, true);
    }

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int colour) {
        return draw(text.getString(), x, y, colour, false);
    }

    public int m_92895_(String text) {
        // Every character counts as 6 wide here, where the game sums each glyph's own width.
        return text.length() * 6;
    }

    private int draw(String text, float x, float y, int colour, boolean shadow) {
        drawn.add(new Text(text, x, y, colour, shadow));
        return (int) x + m_92895_(text) + (shadow ? 1 : 0);
    }
}

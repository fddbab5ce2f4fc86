// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a clickable button.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Button {
    public final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public Component getMessage() { return message; }
    public void onPress() { onPress.m_93750_(this); }

    public void render(PoseStack pose) {
        // Draws only the white label, without the game's button background or grey inactive
        // colour.
        String text = message.getString();
        Minecraft.m_91087_().f_91062_.m_92750_(pose, text, x + width / 2F - Minecraft.m_91087_().f_91062_.m_92895_(text) / 2F, y + (height - 8) / 2F, 0xFFFFFF);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}

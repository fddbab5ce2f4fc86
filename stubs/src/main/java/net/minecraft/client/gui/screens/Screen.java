// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a screen with its widgets.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component title;
    private final List<Button> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.title = title; }

    public List<Button> children() { return widgets; }
    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}
    /**
     * Draws nothing, where the game darkens the background with a gradient or, outside a level,
     * draws a texture.
     */
    public void m_7333_(PoseStack pose) {}
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) { widgets.forEach(w -> w.render(pose)); }
}

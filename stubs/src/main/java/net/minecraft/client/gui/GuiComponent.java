// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the base of things drawn on screen.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    /** Copies a region of the bound texture to the screen: drawing is plain in the host. */
    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {}
}

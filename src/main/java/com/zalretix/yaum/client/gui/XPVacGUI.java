/*
 * Client screen for XPVacContainerMenu that sets no size of its own: the constructor only forwards
 * its arguments, so f_97726_ and f_97727_ keep what the parent sets. The background pass calls
 * m_7333_ and then draws the xp_vac_gui texture at f_97735_, f_97736_ in that size. The full
 * render pass runs the parent's render and then m_7025_.
 */
package com.zalretix.yaum.client.gui;

import com.zalretix.yaum.block.entity.container.XPVacContainerMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class XPVacGUI extends AbstractContainerScreen<XPVacContainerMenu>
{
    private static final ResourceLocation XP_VAC_GUI = new ResourceLocation("yaum", "textures/gui/xp_vac_gui.png");

    public XPVacGUI(XPVacContainerMenu xpVacContainerMenu, Inventory playerInventory, Component title)
    {
        super(xpVacContainerMenu, playerInventory, title);
    }

    @Override
    protected void m_7286_(@NotNull PoseStack poseStack, float partialTicks, int mouseX, int mouseY)
    {
        this.m_7333_(poseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.m_157456_(0, XP_VAC_GUI);
        this.m_93228_(poseStack, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        // m_7025_ runs after the parent's render, so what it draws sits on top of the background
        // and slots.
        this.m_7025_(poseStack, mouseX, mouseY);
    }
}

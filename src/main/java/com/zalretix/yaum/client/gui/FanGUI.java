/*
 * Client screen for a fan block: it draws a fixed panel, shows the fan's area size, depth and
 * show-area state, and has buttons that change them. Each button first changes the FanBlockEntity
 * taken from the menu, then sends the block position and the new values to the server in a
 * message. The labels read the same block entity, so they show a change as soon as it is made.
 */
package com.zalretix.yaum.client.gui;

import com.zalretix.yaum.YaumMod;
import com.zalretix.yaum.block.entity.FanBlockEntity;
import com.zalretix.yaum.block.entity.container.FanContainerMenu;
import com.zalretix.yaum.message.MessageChangeAreaFan;
import com.zalretix.yaum.message.MessageToggleShowAreaFan;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class FanGUI extends AbstractContainerScreen<FanContainerMenu>
{
    private static final ResourceLocation GUI_FAN = new ResourceLocation("yaum", "textures/gui/fan_gui.png");
    private final FanBlockEntity fanBlockEntity;
    private final Font fontRenderer = Minecraft.m_91087_().f_91062_;

    public FanGUI(FanContainerMenu fanContainerMenu, Inventory playerInventory, Component title) {
        super(fanContainerMenu, playerInventory, title);

        this.fanBlockEntity = fanContainerMenu.fanBlockEntity;

        // Used below as the panel's height (128) and width (156) for centring and for the
        // background draw.
        this.f_97727_ = 128;
        this.f_97726_ = 156;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Centres the panel, e.g. on a 427-wide screen (427 - 156) / 2 = 135 is the left edge, and
        // every button position is relative to it.
        int xOffSet = (this.f_96543_ - this.f_97726_) / 2;
        int yOffSet = (this.f_96544_ - this.f_97727_) / 2;

        this.m_142416_(new Button(xOffSet + 104, yOffSet + 96, 40, 20, Component.m_237113_("Close"), (closeButton) -> Minecraft.m_91087_().m_91152_(null)));
        // The empty label is filled in by the label pass, which draws Show Area or Hide Area over
        // this button.
        this.m_142416_(new Button(xOffSet + 12, yOffSet + 96, 60, 20, Component.m_237113_(""), (toggleButton) -> {
            // The toggle happens locally first, so the message carries the state after it.
            fanBlockEntity.toggleShowArea();
            YaumMod.sendMSGToServer(new MessageToggleShowAreaFan(this.fanBlockEntity.m_58899_(), fanBlockEntity.shouldShowArea()));
        }));
        this.m_142416_(new Button(xOffSet + 12, yOffSet + 35, 20, 20, Component.m_237113_("-"), (minusAreaButton) -> {
            // Each size and depth button sends both values, so the message always holds the full
            // current pair after the local change; any limits are left to the block entity's
            // methods.
            this.fanBlockEntity.decreaseAreaSize();
            YaumMod.sendMSGToServer(new MessageChangeAreaFan(this.fanBlockEntity.m_58899_(), this.fanBlockEntity.getAreaSize(), this.fanBlockEntity.getDepth()));
        }));
        this.m_142416_(new Button(xOffSet + 52, yOffSet + 35, 20, 20, Component.m_237113_("+"), (plusAreaButton) -> {
            this.fanBlockEntity.increaseAreaSize();
            YaumMod.sendMSGToServer(new MessageChangeAreaFan(this.fanBlockEntity.m_58899_(), this.fanBlockEntity.getAreaSize(), this.fanBlockEntity.getDepth()));
        }));
        this.m_142416_(new Button(xOffSet + 12, yOffSet + 74, 20, 20, Component.m_237113_("-"), (minusDepthButton) -> {
            this.fanBlockEntity.decreaseDepth();
            YaumMod.sendMSGToServer(new MessageChangeAreaFan(this.fanBlockEntity.m_58899_(), this.fanBlockEntity.getAreaSize(), this.fanBlockEntity.getDepth()));
        }));
        this.m_142416_(new Button(xOffSet + 52, yOffSet + 74, 20, 20, Component.m_237113_("+"), (plusDepthButton) -> {
            this.fanBlockEntity.increaseDepth();
            YaumMod.sendMSGToServer(new MessageChangeAreaFan(this.fanBlockEntity.m_58899_(), this.fanBlockEntity.getAreaSize(), this.fanBlockEntity.getDepth()));
        }));
    }

    @Override
    protected void m_7027_(@Nonnull PoseStack poseStack, int mouseX, int mouseY)
    {
        // Draw Name
        String title = Component.m_237115_("block.yaum.fan").getString();
        // Centres the title in the panel width: text 60 wide starts at 156 / 2 - 60 / 2 = 48.
        this.fontRenderer.m_92883_(poseStack, title, (float) this.f_97726_ / 2 - (float) this.fontRenderer.m_92895_(title) / 2, 8, 0x404040);

        // Draw Area Size
        this.fontRenderer.m_92883_(poseStack, "Area Size:", 12, 26, 0x404040);
        // Coordinates are relative to the panel; x 40 puts the value in the gap between the minus
        // button (12 to 32) and the plus button at 52.
        this.fontRenderer.m_92883_(poseStack, this.fanBlockEntity.getAreaSize() + "", 40, 41, 0x404040);

        // Draw Depth
        this.fontRenderer.m_92883_(poseStack, "Depth:", 12, 61, 0x404040);
        this.fontRenderer.m_92883_(poseStack, this.fanBlockEntity.getDepth() + "", 40, 76, 0x404040);

        // Draw Show Area Label
        this.fontRenderer.m_92750_(poseStack, !this.fanBlockEntity.shouldShowArea() ? "Show Area" : "Hide Area", !this.fanBlockEntity.shouldShowArea() ? 16 : 18, 102, 0xE0E0E0);
    }

    @Override
    protected void m_7286_(@NotNull PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, GUI_FAN);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);

        // This is the same centring as in m_7856_, so the background lines up with the buttons.
        int xOffSet = (this.f_96543_ - this.f_97726_) / 2;
        int yOffSet = (this.f_96544_ - this.f_97727_) / 2;

        this.m_93228_(poseStack, xOffSet, yOffSet, 0, 0, this.f_97726_, this.f_97727_);
    }
}

/*
 * Draws the screen for an EmcGeneratorContainer: a background image from the yaum emc_generator
 * texture, a horizontal progress strip whose width comes from the container's getProgressScaled,
 * and an RF reading in the label layer. Each time labels are drawn, the RF text reads the
 * container's displayRF and maxRF values and formats them with comma digit groups through formatRF
 * and formatNumber.
 */
package com.zalretix.yaum.gui;

import com.zalretix.yaum.block.entity.container.EmcGeneratorContainer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import moze_intel.projecte.gameObjs.gui.PEContainerScreen;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class EmcGeneratorScreen extends PEContainerScreen<EmcGeneratorContainer>
{
    public EmcGeneratorScreen(EmcGeneratorContainer container, Inventory playerInventory, Component title)
    {
        super(container, playerInventory, title);
        // These two values become the last two arguments of the background draw, so the texture
        // region from 0,0 up to 255 by 233 is what gets drawn.
        this.f_97726_ = 255;
        this.f_97727_ = 233;
    }

    @Override
    protected ResourceLocation getTexture()
    {
        return new ResourceLocation("yaum", "textures/gui/emc_generator.png");
    }

    @Override
    protected void m_7286_(@Nonnull PoseStack matrix, float partialTicks, int x, int y)
    {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, this.getTexture());
        this.m_93228_(matrix, this.f_97735_, this.f_97736_, 0, 0, f_97726_, f_97727_);

        int progress = this.f_97732_.getProgressScaled();
        // Draws from texture row 234, just past the 233 rows the background uses, at a width equal
        // to the scaled progress, so the strip grows rightward from offset 13,9 as progress rises.
        this.m_93228_(matrix, this.f_97735_ + 13, this.f_97736_ + 9, 0, 234, progress, 10);
    }

    @Override
    protected void m_7027_(@Nonnull PoseStack matrix, int x, int y)
    {
        // Capping at maxRF keeps the label from ever showing more than the maximum, even when
        // displayRF is higher.
        long toDisplay = Math.min(this.f_97732_.displayRF.get(), this.f_97732_.maxRF.get());
        Component RF = formatRF(toDisplay);
        this.f_96547_.m_92889_(matrix, RF, 140f, 10, 4210752);
    }

    private Component formatRF(long toDisplay)
    {
        return Component.m_237113_(formatNumber(toDisplay) + " RF");
    }

    private String formatNumber(long toDisplay)
    {
        String[] array = Long.toString(toDisplay).contains(".") ? Long.toString(toDisplay).split(".") : new String[]{Long.toString(toDisplay)};
        if (array.length == 0)
        {
            return "";
        }
        String numString = array[0];
        StringBuilder newString = new StringBuilder();
        // Appends a comma after every digit that has a nonzero multiple of three digits to its
        // right; for 1234567 the commas follow the 1 and the 4, giving 1,234,567.
        for (int i = 0; i < numString.length(); i++)
        {
            if ((numString.length() - i - 1) % 3 == 0 && (numString.length() - i - 1) != 0)
            {
                newString.append(numString.charAt(i)).append(",");
            } else
            {
                newString.append(numString.charAt(i));
            }
        }
        if (array.length == 1)
        {
            return newString.toString();
        } else
        {
            newString.append(array[1]);
            return newString.toString();
        }
    }

    @Override
    protected void m_7025_(@Nonnull PoseStack matrix, int mouseX, int mouseY)
    {
        super.m_7025_(matrix, mouseX, mouseY);
    }
}

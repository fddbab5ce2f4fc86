/*
 * A Jade callback that runs before a tooltip is drawn. When the targeted block is an
 * EMCGeneratorBlock, it passes 118 to the tooltip rectangle's m_173056_; it returns false whatever
 * the target.
 */
package com.zalretix.yaum.compat.jade;

import com.zalretix.yaum.block.EMCGeneratorBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.Rect2i;

import snownee.jade.api.Accessor;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.callback.JadeBeforeRenderCallback;

public class EMCGeneratorBeforeRenderCallback implements JadeBeforeRenderCallback
{
    /**
     * This is the shared instance that JadeCompat registers.
     */
    public static JadeBeforeRenderCallback INSTANCE = new EMCGeneratorBeforeRenderCallback();

    @Override
    public boolean beforeRender(ITooltip tooltip, Rect2i rect, PoseStack matrices, Accessor<?> accessor, ColorSetting color)
    {
        // Entity and other accessors skip straight to the final return.
        if (accessor instanceof BlockAccessor blockAccessor)
        {
            if (blockAccessor.getBlock() instanceof EMCGeneratorBlock)
            {
                rect.m_173056_(118);
                return false;
            }
        }
        return false;
    }
}

/*
 * Adds two right-aligned elements to the Jade tooltip of an EMCGeneratorBlock: a small item icon,
 * and below it a green check or red cross showing whether the player's held item is a pickaxe.
 */
package com.zalretix.yaum.compat.jade;

import com.zalretix.yaum.block.EMCGeneratorBlock;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.impl.ui.SubTextElement;

public enum EMCGeneratorBlockBlockInfoProvider implements IBlockComponentProvider
{
    /**
     * This is the single enum constant, and JadeCompat registers it.
     */
    INSTANCE;
    private static final Component CHECK = Component.m_237113_("✔").m_130940_(ChatFormatting.GREEN);
    private static final Component X = Component.m_237113_("✕").m_130940_(ChatFormatting.RED);

    @Override
    public void appendTooltip(ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig)
    {
        if (blockAccessor.getBlock() instanceof EMCGeneratorBlock)
        {
            // The icon is drawn at 0.75 scale, shifted 10 right and 14 up, with a width of 10,
            // zero height and no message.
            IElement pickaxe = iTooltip.getElementHelper().item(new ItemStack(Items.f_42422_), 0.75f);
            iTooltip.add(pickaxe
                    .translate(new Vec2(10, -14))
                    .size(new Vec2(10, 0))
                    .message(null)
                    .align(IElement.Align.RIGHT));

            ItemStack held = blockAccessor.getPlayer().m_21205_();

            // Any item that is a PickaxeItem or a subclass of it counts, whatever its material.
            boolean pickaxeInHand = held.m_41720_() instanceof PickaxeItem;
            Component sub = pickaxeInHand ? CHECK : X;
            // At y -7 the mark sits 7 units below the icon's -14, and both are 10 units to the
            // right.
            iTooltip.add(new SubTextElement(sub).translate(new Vec2(10, -7)).align(IElement.Align.RIGHT));
        }
    }

    @Override
    public ResourceLocation getUid()
    {
        return new ResourceLocation("yaum", "emc_generator");
    }
}

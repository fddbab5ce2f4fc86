/*
 * Block item that keeps its own list of translatable components, added by chained addToolTip
 * calls. m_7373_ appends that list to the list it is given, then passes control to the superclass.
 */
package com.zalretix.yaum.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BaseBlockItem extends BlockItem {
    /**
     * Only addToolTip fills this list. It lives on the item instance, so every stack of this item
     * shares it.
     */
    private final List<Component> tooltips = new ArrayList<>();

    public BaseBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public BaseBlockItem addToolTip(String str) {
        this.tooltips.add(Component.m_237115_(str));
        return this;
    }

    public void m_7373_(@Nonnull ItemStack itemStack, @Nullable Level level, @Nonnull List<Component> tooltips, @Nonnull TooltipFlag tooltipFlag) {
        tooltips.addAll(this.tooltips);
        super.m_7373_(itemStack, level, tooltips, tooltipFlag);
    }
}

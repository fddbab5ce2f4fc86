/*
 * Plain item with the same chained component list as BaseBlockItem. It accepts either a
 * translation key or a ready-made Component, and m_7373_ appends them before passing control to
 * Item.
 */
package com.zalretix.yaum.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BaseItem extends Item {
    private final List<Component> tooltips = new ArrayList<Component>();

    public BaseItem(Properties properties) {
        super(properties);
    }

    /**
     * Each call appends and returns this, so calls can be chained. Adding the same key twice keeps
     * both entries.
     */
    public BaseItem addToolTip(String str) {
        this.tooltips.add(Component.m_237115_(str));
        return this;
    }

    public BaseItem addToolTip(Component component) {
        this.tooltips.add(component);
        return this;
    }

    public void m_7373_(@Nonnull ItemStack itemStack, @Nullable Level level, @Nonnull List<Component> tooltips, @Nonnull TooltipFlag tooltipFlag) {
        tooltips.addAll(this.tooltips);
        super.m_7373_(itemStack, level, tooltips, tooltipFlag);
    }
}

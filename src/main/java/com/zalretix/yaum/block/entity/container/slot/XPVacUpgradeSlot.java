/*
 * Slot subclass whose first override accepts only stacks of the registered XP_VAC_UPGRADE item and
 * whose second returns a fixed 10.
 */
package com.zalretix.yaum.block.entity.container.slot;

import com.zalretix.yaum.registry.ItemRegistry;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class XPVacUpgradeSlot extends Slot
{
    public XPVacUpgradeSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        // Only the stack's item is compared, so the count on the stack plays no part.
        return stack.m_41720_() == ItemRegistry.XP_VAC_UPGRADE.get();
    }

    @Override
    public int m_6641_() { return 10; }
}

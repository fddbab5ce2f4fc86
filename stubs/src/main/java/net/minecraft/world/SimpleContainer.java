// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a plain container.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container.ListBacked {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(ItemStack... stacks) {
        items = NonNullList.m_122780_(stacks.length, ItemStack.f_41583_);
        for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]);
    }

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    @Override public NonNullList<ItemStack> items() { return items; }
    /**
     * Does nothing here, while the game's SimpleContainer notifies its registered listeners.
     */
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return true; }
}

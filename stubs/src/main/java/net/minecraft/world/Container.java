// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block of item slots.
package net.minecraft.world;

import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    boolean m_7983_();
    ItemStack m_8020_(int slot);
    ItemStack m_7407_(int slot, int count);
    ItemStack m_8016_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default int m_6893_() { return 64; }
    void m_6596_();
    boolean m_6542_(Player player);
    void m_6211_();
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }

    /** A container whose slots are a list of stacks. */
    interface ListBacked extends Container {
        List<ItemStack> items();

        @Override default int m_6643_() { return items().size(); }
        @Override default boolean m_7983_() { return items().stream().allMatch(ItemStack::m_41619_); }
        @Override default ItemStack m_8020_(int slot) { return items().get(slot); }
        @Override default ItemStack m_7407_(int slot, int count) { return ContainerHelper.m_18969_(items(), slot, count); }
        @Override default ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items(), slot); }
        /**
         * Stores the stack as given, while the game's SimpleContainer also cuts its count to the
         * stack limit and marks itself changed.
         */
        @Override default void m_6836_(int slot, ItemStack stack) { items().set(slot, stack); }
        @Override default void m_6211_() { items().clear(); }
    }
}

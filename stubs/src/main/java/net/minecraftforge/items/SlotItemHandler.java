// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a menu slot backed by an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.handler = handler;
        this.index = index;
    }

    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(index, stack); }
    @Override public ItemStack m_7993_() { return handler.getStackInSlot(index); }
    @Override public int m_6641_() { return handler.getSlotLimit(index); }
    @Override public ItemStack m_6201_(int amount) { return handler.extractItem(index, amount, false); }
    @Override public boolean m_8010_(Player player) { return !handler.extractItem(index, 1, true).m_41619_(); }
    @Override public void m_6654_() {}

    @Override
    public void m_5852_(ItemStack stack) {
        // Forge casts the handler to IItemHandlerModifiable without a check; this stub instead
        // inserts into other handlers, adding to what the slot holds.
        if (handler instanceof IItemHandlerModifiable m) m.setStackInSlot(index, stack);
        else if (!stack.m_41619_()) handler.insertItem(index, stack, false);
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an item handler over a container; the sided form shows the slots of one face with its rules.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container container;
    @Nullable private final Direction side;
    @Nullable private final int[] slots;

    public InvWrapper(Container container) { this(container, null); }

    protected InvWrapper(Container container, @Nullable Direction side) {
        this.container = container;
        this.side = side;
        // Face slots are read once here, while Forge's SidedInvWrapper asks the container for them
        // on every call.
        this.slots = side != null && container instanceof WorldlyContainer w ? w.m_7071_(side) : null;
    }

    private int slot(int i) { return slots == null ? i : slots[i]; }
    @Override public int getSlots() { return slots == null ? container.m_6643_() : slots.length; }
    @Override public ItemStack getStackInSlot(int i) { return container.m_8020_(slot(i)); }
    @Override public int getSlotLimit(int i) { return container.m_6893_(); }

    @Override
    public boolean isItemValid(int i, ItemStack stack) {
        return container.canPlaceItem(slot(i), stack) && (slots == null || ((WorldlyContainer) container).m_7155_(slot(i), stack, side));
    }

    @Override
    public void setStackInSlot(int i, ItemStack stack) {
        container.m_6836_(slot(i), stack);
        container.m_6596_();
    }

    @Override
    public ItemStack insertItem(int i, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(i, stack)) return stack;
        ItemStack existing = getStackInSlot(i);
        if (!existing.m_41619_() && !ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
        int room = Math.min(stack.m_41741_(), getSlotLimit(i)) - existing.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) setStackInSlot(i, ItemHandlerHelper.copyStackWithSize(stack, existing.m_41613_() + moved));
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int i, int amount, boolean simulate) {
        ItemStack existing = getStackInSlot(i);
        if (amount == 0 || existing.m_41619_() || slots != null && !((WorldlyContainer) container).m_7157_(slot(i), existing, side)) return ItemStack.f_41583_;
        int taken = Math.min(amount, existing.m_41613_());
        if (!simulate) {
            // Taking writes the remainder back with setItem, while Forge's wrappers call the
            // container's removeItem.
            ItemStack left = existing.m_41777_();
            left.m_41774_(taken);
            setStackInSlot(i, left.m_41619_() ? ItemStack.f_41583_ : left);
        }
        return ItemHandlerHelper.copyStackWithSize(existing, taken);
    }
}

// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: an item handler that lets automation only insert, only extract, or both.
package moze_intel.projecte.gameObjs.block_entities;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class WrappedItemHandler implements IItemHandlerModifiable {
    private final IItemHandlerModifiable compose;
    private final WriteMode mode;

    public WrappedItemHandler(IItemHandlerModifiable compose, WriteMode mode) {
        this.compose = compose;
        this.mode = mode;
    }

    @Override public int getSlots() { return compose.getSlots(); }
    @Override public ItemStack getStackInSlot(int slot) { return compose.getStackInSlot(slot); }
    @Override public int getSlotLimit(int slot) { return compose.getSlotLimit(slot); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return compose.isItemValid(slot, stack); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { compose.setStackInSlot(slot, stack); }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return mode == WriteMode.IN || mode == WriteMode.IN_OUT ? compose.insertItem(slot, stack, simulate) : stack; }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return mode == WriteMode.OUT || mode == WriteMode.IN_OUT ? compose.extractItem(slot, amount, simulate) : ItemStack.f_41583_; }

    public enum WriteMode { IN, OUT, IN_OUT, NONE }
}

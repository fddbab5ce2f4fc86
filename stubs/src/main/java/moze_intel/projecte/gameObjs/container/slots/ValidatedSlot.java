// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: a handler slot that accepts only what its rule allows.
package moze_intel.projecte.gameObjs.container.slots;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ValidatedSlot extends SlotItemHandler {
    private final Predicate<ItemStack> validator;

    public ValidatedSlot(IItemHandler handler, int index, int x, int y, Predicate<ItemStack> validator) {
        super(handler, index, x, y);
        this.validator = validator;
    }

    @Override public boolean m_5857_(ItemStack stack) { return super.m_5857_(stack) && validator.test(stack); }
}

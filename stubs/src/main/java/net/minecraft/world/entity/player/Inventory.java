// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a player's inventory: 36 main slots (the first 9 the hotbar), armour and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Inventory implements Container.ListBacked {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack getSelected() { return items.get(selected); }

    /** Adds the stack to matching stacks, then to empty slots; true when all of it went in. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack there = items.get(i);
                if (pass == 0 && ItemHandlerHelper.canItemStacksStack(stack, there)) {
                    int add = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
                    there.m_41769_(add);
                    stack.m_41774_(add);
                } else if (pass == 1 && there.m_41619_()) {
                    items.set(i, stack.split(stack.m_41741_()));
                }
            }
        return stack.m_41619_();
    }

    public int count(net.minecraft.world.item.Item item) { return items.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum(); }

    @Override public NonNullList<ItemStack> items() { return items; }
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return true; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the base of menus: slots, synced numbers and slot clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Menu base holding slots, synced data and the carried stack; its change broadcast sends nothing,
 * unlike the host's.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final List<ContainerData> data = new ArrayList<>();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData values) { data.add(values); }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    /** Sends what changed to the client's copy of the menu. */
    public void m_38946_() {}

    public static int m_38918_(@Nullable BlockEntity be) { return be instanceof Container c ? signalFromContainer(c) : 0; }

    public static int signalFromContainer(Container container) {
        float fullness = 0;
        int used = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            fullness += (float) stack.m_41613_() / Math.min(container.m_6893_(), stack.m_41741_());
            used++;
        }
        return Mth.m_14143_(fullness / container.m_6643_() * 14.0F) + (used > 0 ? 1 : 0);
    }

    /** Merges the stack into the slots from start (inclusive) to end (exclusive); true when any moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.m_7993_();
                if (pass == 0 && !there.m_41619_() && ItemHandlerHelper.canItemStacksStack(stack, there)) {
                    int add = Math.min(stack.m_41613_(), slot.m_5866_(stack) - there.m_41613_());
                    if (add > 0) {
                        there.m_41769_(add);
                        stack.m_41774_(add);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    // Keeps filling empty slots until the stack is used up, whereas the host
                    // places into one empty slot and stops.
                    slot.m_5852_(stack.split(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    moved = true;
                }
            }
        return moved;
    }

    /** A click on a slot: shift-click moves its stack, a plain click takes it or puts the carried stack in. */
    public void clicked(int index, ClickType type, Player player) {
        if (type == ClickType.QUICK_MOVE) {
            while (!m_7648_(player, index).m_41619_() && f_38839_.get(index).m_6657_()) ;
            return;
        }
        // Every other click type is treated as a plain click here, unlike the host.
        Slot slot = f_38839_.get(index);
        if (carried.m_41619_()) {
            if (slot.m_6657_() && slot.m_8010_(player)) {
                carried = slot.m_6201_(slot.m_7993_().m_41613_());
                slot.m_142406_(player, carried);
            }
        } else if (slot.m_5857_(carried)) {
            ItemStack there = slot.m_7993_();
            if (there.m_41619_()) slot.m_5852_(carried.split(slot.m_5866_(carried)));
            else if (ItemHandlerHelper.canItemStacksStack(carried, there)) {
                int add = Math.min(carried.m_41613_(), slot.m_5866_(carried) - there.m_41613_());
                there.m_41769_(add);
                carried.m_41774_(add);
                slot.m_6654_();
            }
        }
    }
}

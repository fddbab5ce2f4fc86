// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: the base of ProjectE menus: the player's inventory slots and long values synced to the client menu.
package moze_intel.projecte.gameObjs.container;

import java.util.ArrayList;
import java.util.List;
import moze_intel.projecte.gameObjs.registration.impl.BlockRegistryObject;
import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class PEContainer extends AbstractContainerMenu {
    protected final List<BoxedLong> longFields = new ArrayList<>();
    protected final Inventory playerInv;
    private int inventoryStart = -1;

    protected PEContainer(ContainerTypeRegistryObject<?> type, int windowId, Inventory playerInv) {
        super(type.get(), windowId);
        this.playerInv = playerInv;
    }

    public static boolean stillValid(Player player, BlockEntity be, BlockRegistryObject<?, ?> block) {
        return player.f_19853_.m_7702_(be.m_58899_()) == be && be.m_58900_().m_60713_(block.getBlock());
    }

    protected void addPlayerInventory(int x, int y) {
        inventoryStart = f_38839_.size();
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) m_38897_(new Slot(playerInv, col + row * 9 + 9, x + col * 18, y + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(playerInv, col, x + col * 18, y + 58));
    }

    /**
     * Does not call the vanilla broadcast, so slot contents are not synced here.
     */
    @Override public void m_38946_() { broadcastPE(false); }

    /** Sends changed long values (or all) to the client's copy of this menu. */
    protected void broadcastPE(boolean sendAll) {
        // Unlike the real menu, which sends packets from the server, this writes values straight
        // into the local player's open menu with the same id; with no such menu, the flags are
        // only cleared.
        var player = Minecraft.m_91087_().f_91074_;
        PEContainer client = player != null && player.containerMenu instanceof PEContainer c && c.containerId == containerId ? c : null;
        for (int i = 0; i < longFields.size(); i++) {
            BoxedLong field = longFields.get(i);
            if ((sendAll || field.dirty) && client != null) client.longFields.get(i).set(field.get());
            field.dirty = false;
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_() || inventoryStart < 0) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        boolean moved = index < inventoryStart ? m_38903_(stack, inventoryStart, f_38839_.size(), true) : m_38903_(stack, 0, inventoryStart, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return before;
    }

    public static class BoxedLong {
        private long value;
        private boolean dirty;

        public long get() { return value; }

        public void set(long value) {
            dirty |= this.value != value;
            this.value = value;
        }
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the furnace menu: input, fuel and result slots, the player's inventory and the furnace's numbers.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.common.ForgeHooks;

public class FurnaceMenu extends AbstractContainerMenu {
    private final Container container;
    private final Player player;

    public FurnaceMenu(int id, Inventory inventory, Container container, ContainerData values) {
        super(MenuType.FURNACE, id);
        this.container = container;
        this.player = inventory.f_35978_;
        m_38897_(new Slot(container, 0, 56, 17));
        m_38897_(new Slot(container, 1, 56, 53) {
            // The game's fuel slot also takes an empty bucket; this one only takes items with burn
            // time.
            @Override public boolean m_5857_(ItemStack stack) { return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0; }
        });
        m_38897_(new Slot(container, 2, 116, 35) {
            @Override public boolean m_5857_(ItemStack stack) { return false; }
            @Override public void m_142406_(Player taker, ItemStack stack) { awardExperience(); super.m_142406_(taker, stack); }
            @Override public void onQuickCraft(ItemStack moved, ItemStack before) { awardExperience(); }
        });
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        m_38884_(values);
    }

    private void awardExperience() {
        if (player instanceof ServerPlayer sp && container instanceof AbstractFurnaceBlockEntity furnace) furnace.m_155003_(sp);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        // Any stack goes to the input slot here, which accepts all; the game sends only smeltable
        // items there and moves others between inventory and hotbar.
        boolean moved = index < 3 ? m_38903_(stack, 3, 39, index == 2) : f_38839_.get(0).m_5857_(stack) && m_38903_(stack, 0, 1, false) || f_38839_.get(1).m_5857_(stack) && m_38903_(stack, 1, 2, false);
        if (!moved) return ItemStack.f_41583_;
        if (index == 2) slot.onQuickCraft(stack, before);
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return before;
    }

    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }
}

package com.zalretix.yaum.block.entity.container;

import com.zalretix.yaum.block.entity.XPVacBlockEntity;
import com.zalretix.yaum.block.entity.container.slot.XPVacUpgradeSlot;
import com.zalretix.yaum.registry.ContainerRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Menu for the XP vacuum: its upgrade slot (menu slot 0) above the player's inventory (menu slots 1 to
 * 36, hotbar last).
 */
public class XPVacContainerMenu extends AbstractContainerMenu {

	public final XPVacBlockEntity xpVacBlockEntity;

	public XPVacContainerMenu(int id, Inventory inventory, FriendlyByteBuf buf) {
		super(ContainerRegistry.XP_VAC.get(), id);

		// The block position comes from the open-menu buffer. Anything but a vacuum leaves the field
		// null and the menu without its upgrade slot.
		BlockEntity be = inventory.f_35978_.f_19853_.m_7702_(buf.m_130135_());
		if (be instanceof XPVacBlockEntity) {
			this.xpVacBlockEntity = (XPVacBlockEntity) be;
			this.m_38897_(new XPVacUpgradeSlot(this.xpVacBlockEntity, 0, 80, 35));
		} else {
			this.xpVacBlockEntity = null;
		}

		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	@NotNull
	public ItemStack m_7648_(@NotNull Player player, int index) {
		// Without a vacuum there is no upgrade slot to move to or from.
		if (this.xpVacBlockEntity == null) {
			return ItemStack.f_41583_;
		}
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_()) {
			return ItemStack.f_41583_;
		}
		ItemStack stack = slot.m_7993_();
		ItemStack original = stack.m_41777_();
		// The upgrade slot empties into the inventory, hotbar first from the end. Inventory stacks go to
		// the upgrade slot, which takes only upgrades, up to its limit of 10.
		if (index == 0) {
			if (!this.m_38903_(stack, 1, this.f_38839_.size(), true)) {
				return ItemStack.f_41583_;
			}
		} else if (!this.f_38839_.get(0).m_5857_(stack) || !this.m_38903_(stack, 0, 1, false)) {
			return ItemStack.f_41583_;
		}

		if (stack.m_41619_()) {
			slot.m_5852_(ItemStack.f_41583_);
		} else {
			slot.m_6654_();
		}
		return original;
	}

	@Override
	public boolean m_6875_(@NotNull Player player) {
		// A menu without a vacuum block entity is never valid and closes.
		return this.xpVacBlockEntity != null && this.xpVacBlockEntity.m_6542_(player);
	}
}

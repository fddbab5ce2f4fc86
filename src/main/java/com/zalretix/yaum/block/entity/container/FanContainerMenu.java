/*
 * Slotless menu for a fan block: the constructor reads a block position from the buffer and keeps
 * the block entity there if it is a FanBlockEntity, else null.
 */
package com.zalretix.yaum.block.entity.container;

import com.zalretix.yaum.block.entity.FanBlockEntity;
import com.zalretix.yaum.registry.ContainerRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class FanContainerMenu extends AbstractContainerMenu {

	public final FanBlockEntity fanBlockEntity;

	public FanContainerMenu(int id, Inventory inventory, FriendlyByteBuf buf) {
		super(ContainerRegistry.FAN.get(), id);

		BlockEntity be = inventory.f_35978_.f_19853_.m_7702_(buf.m_130135_());
		if (be instanceof FanBlockEntity) {
			this.fanBlockEntity = (FanBlockEntity) be;
		} else {
			this.fanBlockEntity = null;
		}
	}

	@Override
	@NotNull
	public ItemStack m_7648_(@NotNull Player player, int slot) {
		// With no slots there is nothing to move, so an empty stack is always returned.
		return ItemStack.f_41583_;
	}

	@Override
	public boolean m_6875_(@NotNull Player player) {
		// The menu stays valid only if a fan block entity was found when it was built.
		return this.fanBlockEntity != null;
	}
}

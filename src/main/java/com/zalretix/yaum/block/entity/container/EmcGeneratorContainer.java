/*
 * Menu for an EMC generator block entity: it lays out a 7 by 13 grid of input slots that accept
 * only stacks passing SlotPredicates.HAS_EMC, followed by the player inventory. It copies the
 * entity's displayRF and maxRF into long fields registered with the parent, and getProgressScaled
 * turns those two values into a bar length.
 */
package com.zalretix.yaum.block.entity.container;

import com.zalretix.yaum.block.entity.EmcGeneratorBlockEntity;
import com.zalretix.yaum.registry.projecte.YAUMPERegistry;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import moze_intel.projecte.gameObjs.container.EmcChestBlockEntityContainer;
import moze_intel.projecte.gameObjs.container.PEContainer;
import moze_intel.projecte.gameObjs.container.slots.SlotPredicates;
import moze_intel.projecte.gameObjs.container.slots.ValidatedSlot;
import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class EmcGeneratorContainer extends EmcChestBlockEntityContainer<EmcGeneratorBlockEntity> {

	public final BoxedLong displayRF = new BoxedLong();
	public final BoxedLong maxRF = new BoxedLong();

	public EmcGeneratorContainer(int windowId, Inventory playerInv, EmcGeneratorBlockEntity generator) {
		this(YAUMPERegistry.EMC_GENERATOR_CONTAINER, windowId, playerInv, generator);
	}

	protected EmcGeneratorContainer(ContainerTypeRegistryObject<? extends EmcChestBlockEntityContainer<EmcGeneratorBlockEntity>> typeRO, int windowId, Inventory playerInv, EmcGeneratorBlockEntity blockEntity) {
		super(typeRO, windowId, playerInv, blockEntity);
		// Registering these fields with the parent is what lets broadcastPE send them along.
		longFields.add(displayRF);
		longFields.add(maxRF);
		initSlots();
	}

	protected void initSlots() {
		if (blockEntity != null) {
			Predicate<ItemStack> validator = SlotPredicates.HAS_EMC;
			ItemStackHandler input = blockEntity.getInput();
			// Slot indices run from 0 to 90 as j + i * 13, spaced 18 pixels apart starting at (12,
			// 26).
			for (int i = 0; i < 7; i++) {
				for (int j = 0; j < 13; j++) {
					this.m_38897_(new ValidatedSlot(input, j + i * 13, 12 + j * 18, 26 + i * 18, validator));
				}
			}

			addPlayerInventory(48,154);
		}
	}

	@Override
	protected void broadcastPE(boolean sendAll) {
		// The values are copied before super runs, so the parent sends this tick's numbers.
		this.displayRF.set(blockEntity.displayRF);
		this.maxRF.set(blockEntity.maxRF);
		super.broadcastPE(sendAll);
	}

	@Override
	public boolean m_6875_(@Nonnull Player player) {
		return PEContainer.stillValid(player, blockEntity, YAUMPERegistry.EMC_GENERATOR);
	}

	public int getProgressScaled() {
		// Returns 0 when maxRF is 0 and 114 at or above the maximum; for 500 of 1000 it returns
		// (int)(114.0 * 0.5) = 57.
		return maxRF.get() == 0 ? 0 : displayRF.get() >= maxRF.get() ? 114 : (int) (114.0 * ((double) displayRF.get() / maxRF.get()));
	}
}

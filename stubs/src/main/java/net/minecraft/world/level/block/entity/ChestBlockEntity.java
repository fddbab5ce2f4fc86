// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a chest's 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BaseContainerBlockEntity implements Container.ListBacked {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.CHEST, pos, state); }

    @Override protected Component m_6820_() { return Component.m_237115_("container.chest"); }
    /**
     * Returns no menu, unlike the game's chest, which opens a three-row chest menu.
     */
    @Override protected AbstractContainerMenu m_6555_(int id, Inventory inventory) { return null; }
    @Override public NonNullList<ItemStack> items() { return items; }
    /**
     * Always true, while the game also checks the player's distance.
     */
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_142466_(CompoundTag tag) { ContainerHelper.m_18980_(tag, items); }
    @Override protected void m_183515_(CompoundTag tag) { ContainerHelper.m_18973_(tag, items); }
}

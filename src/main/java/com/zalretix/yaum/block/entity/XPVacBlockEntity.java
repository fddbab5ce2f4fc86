/*
 * Pulls experience orbs near the block into a fluid tank as experience fluid and pushes that fluid
 * out to neighbouring fluid handlers. serverTick runs retrieveExp and then autoExport, and after
 * each one that changed something it marks the entity changed and calls updateBlockState. The one
 * item slot holds upgrade items whose stack size raises the chance of doubling the fluid taken
 * from orbs tagged yaum:source_entity. Other blocks reach the tank through the fluid handler
 * capability, and the tank and slot are saved into and loaded from the same tag.
 */
package com.zalretix.yaum.block.entity;

import com.zalretix.yaum.block.entity.container.XPVacContainerMenu;
import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.helper.ExpHelper;
import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.NotNull;

public class XPVacBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, StackedContentsCompatible {

	/**
	 * Millibuckets stored per experience point; an orb worth 3 points with a Count of 2 yields 3 *
	 * 20 * 2 = 120 mB.
	 */
	private static final int MB_PER_EXP = 20;

	protected NonNullList<ItemStack> items = NonNullList.m_122780_(1, ItemStack.f_41583_);

	/**
	 * At 20 mB per point this capacity holds 50000 experience points.
	 */
	public FluidTank tank = new FluidTank(1000000);
	/**
	 * Every capability request gets this one holder, so all neighbours work on the same tank.
	 */
	private final LazyOptional<FluidTank> tankHolder = LazyOptional.of(() -> tank);

	public XPVacBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityRegistry.XP_VAC_BE.get(), pos, state);
	}

	/**
	 * Fills in the entity's own level when it is still null, because both helpers return false at
	 * once on a null level.
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, XPVacBlockEntity blockEntity) {
		if (level == null) {
			return;
		}
		if (blockEntity.f_58857_ == null) {
			blockEntity.f_58857_ = level;
		}

		// Collecting before exporting lets fluid gathered this tick leave in the same tick.
		if (blockEntity.retrieveExp()) {
			blockEntity.m_6596_();
			blockEntity.updateBlockState();
		}

		if (blockEntity.autoExport()) {
			blockEntity.m_6596_();
			blockEntity.updateBlockState();
		}
	}

	/**
	 * For each of the six directions, offers up to one bucket to the neighbour's fluid handler and
	 * drains only what it accepted, returning true if any neighbour took fluid. The tank shrinks
	 * between directions, so later neighbours see only what is left.
	 */
	private boolean autoExport() {
		if (this.f_58857_ == null) {
			return false;
		}
		if (tank.getFluidAmount() <= 0) {
			return false;
		}

		boolean exported = false;
		for (Direction direction : Direction.values()) {
			BlockPos targetPos = this.f_58858_.m_121945_(direction);
			BlockEntity targetEntity = this.f_58857_.m_7702_(targetPos);

			if (targetEntity == null) {
				continue;
			}

			LazyOptional<IFluidHandler> targetFluidHandler = targetEntity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, direction.m_122424_());
			// Falls back to the Forge capability key when the first key gives nothing.
			if (!targetFluidHandler.isPresent()) {
				targetFluidHandler = targetEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, direction.m_122424_());
			}

			if (targetFluidHandler.isPresent()) {
				IFluidHandler targetHandler = targetFluidHandler.orElse(null);
				if (targetHandler == null) {
					continue;
				}

				// Simulating first keeps fluid in the tank until the target reports its intake:
				// with 300 mB left, 300 is offered, and if the target fills 200, exactly 200 is
				// drained.
				FluidStack fluidStack = this.tank.drain(FluidType.BUCKET_VOLUME, IFluidHandler.FluidAction.SIMULATE);
				if (!fluidStack.isEmpty()) {
					int filled = targetHandler.fill(fluidStack, IFluidHandler.FluidAction.EXECUTE);
					if (filled > 0) {
						tank.drain(filled, IFluidHandler.FluidAction.EXECUTE);
						exported = true;
					}
				}
			}
		}

		return exported;
	}

	/**
	 * Returns true when at least one orb put fluid into the tank; orbs that would overflow the
	 * tank are skipped.
	 */
	public boolean retrieveExp() {
		if (this.f_58857_ == null) {
			return false;
		}

		boolean retrieved = false;
		for (ExperienceOrb experienceOrb : f_58857_.m_45976_(ExperienceOrb.class, new AABB(f_58858_).m_82400_(8.0))) {
			CompoundTag tag = new CompoundTag();
			experienceOrb.m_7380_(tag);

			int count = 1;
			// Merged orbs carry the number of orbs they stand for
			if(tag.m_128441_("Count")) {
				count = tag.m_128451_("Count");
			}

			int expAmount = experienceOrb.f_20770_ * MB_PER_EXP * count;

			boolean bonusXP = false;
			// The bonus roll applies only to orbs with this tag and only when the slot holds
			// upgrade items.
			if (experienceOrb.m_19880_().contains("yaum:source_entity")) {
				if (!items.get(0).m_41619_() && items.get(0).m_41720_() == ItemRegistry.XP_VAC_UPGRADE.get()) {
					int upgrades = items.get(0).m_41613_();

					// With a config value of 10 and 3 upgrades the bound is 10 / 100 * 3 = 0.3;
					// with 10 or more upgrades at that setting the bound reaches 1.0.
					if (f_58857_.m_213780_().m_188500_() < YaumConfig.xpVacUpgradePChances / 100.0 * upgrades) {
						bonusXP = true;
					}
				}
			}

			// When the tank has less free room than the orb is worth, the orb is left in the world
			// untouched; an orb that fills it exactly is taken.
			if (this.tank.getFluidAmount() <= this.tank.getCapacity() - expAmount && ExpHelper.expFluid().isPresent()) {
				int filled = this.tank.fill(new FluidStack(ExpHelper.expFluid().get(), expAmount), IFluidHandler.FluidAction.EXECUTE);
				// The orb loses the points the fill took: with value 3 and Count 2, filled is 120,
				// so 6 points are removed, the value drops to -3 and the orb is discarded below.
				experienceOrb.f_20770_ -= (filled / MB_PER_EXP);

				// Add more based on upgrades
				if (bonusXP) {
					// This second fill has no room check of its own, so the tank's fill limits it
					// to whatever space remains.
					this.tank.fill(new FluidStack(ExpHelper.expFluid().get(), expAmount), IFluidHandler.FluidAction.EXECUTE);
				}

				if (experienceOrb.f_20770_ <= 0) {
					experienceOrb.m_142687_(Entity.RemovalReason.DISCARDED);
				}

				if (filled > 0) {
					retrieved = true;
				}
			}
		}

		return retrieved;
	}

	/**
	 * Only the ForgeCapabilities.FLUID_HANDLER key gets the tank, for any side including null;
	 * every other key goes to the parent.
	 */
	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing) {
		if (capability == ForgeCapabilities.FLUID_HANDLER) {
			return tankHolder.cast();
		}
		return super.getCapability(capability, facing);
	}

	/**
	 * Passes the current state as both old and new, so the block itself does not change; only the
	 * level's update handling for this position runs.
	 */
	public void updateBlockState() {
		if (this.m_58904_() != null) {
			this.m_58904_().m_7260_(this.f_58858_, this.m_58904_().m_8055_(this.f_58858_), this.m_58904_().m_8055_(this.f_58858_), 3);
		}
	}

	/**
	 * Applies the packet's tag through m_142466_ so the tank and slot match what m_183515_ wrote.
	 */
	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		super.onDataPacket(net, pkt);
		if (pkt.m_131708_() != null) {
			this.m_142466_(pkt.m_131708_());
		}
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	@NotNull
	public CompoundTag m_5995_() {
		// The update tag is the full saved tag, tank and items included.
		CompoundTag nbt = new CompoundTag();
		this.m_183515_(nbt);
		return nbt;
	}

	@Override
	public void m_142466_(@NotNull CompoundTag nbt) {
		super.m_142466_(nbt);
		this.tank.readFromNBT(nbt);

		// The list is rebuilt with m_6643_, which is the size of the current list, so it keeps one
		// slot; slots absent from the tag stay empty.
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(nbt, this.items);
	}

	@Override
	protected void m_183515_(@NotNull CompoundTag nbt) {
		super.m_183515_(nbt);
		this.tank.writeToNBT(nbt);

		ContainerHelper.m_18973_(nbt, this.items);
	}

	@Override
	@NotNull
	protected Component m_6820_() {
		return Component.m_237115_("block.yaum.xp_vac");
	}

	@Override
	@NotNull
	protected AbstractContainerMenu m_6555_(int id, @NotNull Inventory inventory) {
		// The menu gets a fresh buffer holding only this block position.
		return new XPVacContainerMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.m_58899_()));
	}

	@Override
	public int @NotNull [] m_7071_(@NotNull Direction side) {
		// No slot indices are returned for any side.
		return new int[0];
	}

	@Override
	public boolean m_7155_(int slot, @NotNull ItemStack itemStack, @org.jetbrains.annotations.Nullable Direction direction) {
		return true;
	}

	@Override
	public boolean m_7157_(int slot, @NotNull ItemStack itemStack, @NotNull Direction direction) {
		return false;
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	public boolean m_7983_() {
		return items.stream().allMatch(ItemStack::m_41619_);
	}

	@Override
	@NotNull
	public ItemStack m_8020_(int slot) {
		return items.get(slot);
	}

	@Override
	@NotNull
	public ItemStack m_7407_(int slot, int count) {
		return ContainerHelper.m_18969_(this.items, slot, count);
	}

	@Override
	@NotNull
	public ItemStack m_8016_(int slot) {
		return ContainerHelper.m_18966_(this.items, slot);
	}

	@Override
	public void m_6836_(int slot, @NotNull ItemStack stack) {
		this.items.set(slot, stack);
		// The trim runs on the stored object itself, so the stack kept in the slot is the trimmed
		// one.
		if (stack.m_41613_() > this.m_6893_()) {
			stack.m_41764_(this.m_6893_());
		}
		this.m_6596_();
	}

	@Override
	public boolean m_6542_(@NotNull Player player) {
		// True only while the level still holds this same object at this position.
		return this.f_58857_ != null && this.f_58857_.m_7702_(this.f_58858_) == this;
	}

	@Override
	public void m_6211_() {
		this.items.clear();
	}

	@Override
	public void m_5809_(@NotNull StackedContents stackedContents) {
		for (ItemStack itemstack : this.items) {
			stackedContents.m_36491_(itemstack);
		}
	}

	@Override
	public Packet m_58483_() {
		// Gives the same packet as getUpdatePacket.
		return getUpdatePacket();
	}

}

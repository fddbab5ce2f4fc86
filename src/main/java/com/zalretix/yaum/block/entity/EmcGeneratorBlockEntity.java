/*
 * Turns items placed in its input into stored EMC and passes that EMC out as Forge energy to the
 * block entities next to it. Each server tick runs in a fixed order in tickServer. The first tick
 * caches the neighbours' energy storages. The first check against the EMC mapping load index
 * raises maxRF and enables input. One input slot is then turned into EMC, and the energy buffer is
 * topped up to match stored EMC. Finally the buffer is offered to the cached neighbours. EMC and
 * the buffer stay tied because every real extraction from the buffer also removes the same amount
 * of EMC.
 */
package com.zalretix.yaum.block.entity;

import com.zalretix.yaum.block.entity.container.EmcGeneratorContainer;
import com.zalretix.yaum.registry.projecte.YAUMPERegistry;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import moze_intel.projecte.api.capabilities.block_entity.IEmcStorage;
import moze_intel.projecte.capability.managing.BasicCapabilityResolver;
import moze_intel.projecte.emc.EMCMappingHandler;
import moze_intel.projecte.gameObjs.block_entities.EmcChestBlockEntity;
import moze_intel.projecte.gameObjs.block_entities.WrappedItemHandler;
import moze_intel.projecte.gameObjs.container.slots.SlotPredicates;
import moze_intel.projecte.gameObjs.registration.impl.BlockEntityTypeRegistryObject;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Chest-derived block entity that turns items in its input into stored EMC and pushes that EMC out
 * as Forge energy to its neighbours. Each energy unit a neighbour accepts or pulls out removes one
 * unit of EMC.
 */
public class EmcGeneratorBlockEntity extends EmcChestBlockEntity {

    protected final ItemStackHandler inputInventory;
    private final ItemStackHandler outputInventory;
    /**
     * Lazily built buffer whose capacity is Integer.MAX_VALUE. It is saved under "Energy" and
     * refilled from stored EMC every tick.
     */
    private final LazyOptional<EnergyStorage> energyStorage;
    private boolean isAcceptingEmc;
    /**
     * Buffer level read before this tick's top-up, so it can lag stored EMC by one tick.
     */
    public long displayRF;
    /**
     * Starts at 0, so generatePower takes nothing until checkLockAndUpdate has raised it.
     */
    public long maxRF;
    private int loadIndex;
    /**
     * Replaced as a whole by refreshConnectedBE and walked by sendPowerOut.
     */
    private List<IEnergyStorage> recipients = new ArrayList<>();
    private boolean hasLoaded = false;

    public EmcGeneratorBlockEntity(BlockPos pos, BlockState state) {
        this(YAUMPERegistry.EMC_GENERATOR_BE, pos, state);
    }

    protected EmcGeneratorBlockEntity(BlockEntityTypeRegistryObject<? extends EmcChestBlockEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.inputInventory = createInput();
        // Must run after inputInventory is assigned, because createOutput returns that same
        // handler; swapping these lines would leave the output null.
        this.outputInventory = createOutput();
        // Energy that leaves the buffer, sent out or pulled by a neighbour, takes as much EMC.
        energyStorage = LazyOptional.of(() -> new EnergyStorage(Integer.MAX_VALUE) {
            @Override
            public int extractEnergy(int maxExtract, boolean simulate) {
                // Simulated extractions leave EMC untouched; only real ones call forceExtractEmc,
                // so the buffer and stored EMC drop together.
                int extracted = super.extractEnergy(maxExtract, simulate);
                if (!simulate) forceExtractEmc(extracted, IEmcStorage.EmcAction.EXECUTE);
                return extracted;
            }
        });
        // One below the current index, so the first checkLockAndUpdate sees a change and sets
        // maxRF.
        this.loadIndex = EMCMappingHandler.getLoadIndex() - 1;
        itemHandlerResolver = BasicCapabilityResolver.getBasicItemHandlerResolver(this::createAutomationInventory);
        setMaximumEMC(Integer.MAX_VALUE);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, Direction side) {
        // Both energy capability constants hand out the same buffer; every other capability is
        // left to the chest logic.
        if (cap == CapabilityEnergy.ENERGY) {
            return energyStorage.cast();
        } else if (cap == ForgeCapabilities.ENERGY){
            return energyStorage.cast();
        }
        return super.getCapability(cap, side);
    }

    protected boolean canAcceptEmc() {
        // False until checkLockAndUpdate has enabled accepting, and again once stored EMC reaches
        // maxRF.
        return isAcceptingEmc && getStoredEmc() < maxRF;
    }

    protected boolean canProvideEmc() {
        return false;
    }

    public ItemStackHandler getInput() {
        return this.inputInventory;
    }
    public ItemStackHandler getOutput() {
        return outputInventory;
    }

    protected ItemStackHandler createInput() {
        // 91 slots, all of which generatePower scans.
        return new StackHandler(91);
    }

    protected ItemStackHandler createOutput() {
        return inputInventory;
    }

    @NotNull
    protected IItemHandler createAutomationInventory() {
        return new WrappedItemHandler(inputInventory, WrappedItemHandler.WriteMode.IN_OUT) {
            @Override
            @NotNull
            public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                // Stacks failing HAS_EMC are handed back whole, so automation can only insert
                // items that have EMC.
                return SlotPredicates.HAS_EMC.test(stack) ? super.insertItem(slot, stack, simulate) : stack;
            }

            @Override
            @NotNull
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                // Slots where m_41619_ is true are never passed to the wrapped handler;
                // ItemStack.f_41583_ is returned for them instead.
                if (!getStackInSlot(slot).m_41619_()) {
                    return super.extractItem(slot, amount, simulate);
                }
                return ItemStack.f_41583_;
            }
        };
    }

    public static void tickServer(Level level,
                                  BlockPos pos,
                                  BlockState state,
                                  EmcGeneratorBlockEntity generator) {

        // Neighbours are gathered only on the first tick here; later neighbour changes need
        // another refreshConnectedBE call.
        if (!generator.hasLoaded) {
            generator.refreshConnectedBE();
            generator.hasLoaded = true;
        }

        generator.checkLockAndUpdate(false);

        generator.generatePower();

        generator.energyStorage.ifPresent(energyStorage -> {
            generator.displayRF = energyStorage.getEnergyStored();
            // Raises the buffer to stored EMC. With 500 EMC and 200 in the buffer, 300 is
            // received, giving 500; when they are equal, 0 is received.
            if (generator.getStoredEmc() > 0 && energyStorage.getEnergyStored() <= generator.getStoredEmc()) {
                energyStorage.receiveEnergy((int) generator.getStoredEmc() - energyStorage.getEnergyStored(), false);
            }
        });

        generator.updateComparators();

        // Send stored energy out even when nothing was generated this tick.
        generator.sendPowerOut(generator.getStoredEmc() > 0 ? (int) generator.getStoredEmc() : 0);
    }


   public void refreshConnectedBE() {
       // Only a ServerLevel collects neighbours; elsewhere the previous list is kept.
       if (f_58857_ instanceof ServerLevel) {
           List<IEnergyStorage> recipients = new ArrayList<>();
           for (Direction direction : Direction.values()) {
               BlockEntity te = f_58857_.m_7702_(f_58858_.m_121945_(direction));
               if (te != null) {
                   // Each neighbour is asked on the side given by direction.m_122424_(). The
                   // ForgeCapabilities storage is preferred, and CapabilityEnergy is tried only
                   // when it is absent, so each neighbour adds at most one entry.
                   if (te.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).isPresent()) {
                       recipients.add(te.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).orElse(null));
                   } else if (te.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_()).isPresent()) {
                       recipients.add(te.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_()).orElse(null));
                   }
               }
           }

           // The list is built locally and swapped in at the end, so sendPowerOut never walks a
           // half-built list.
           this.recipients = recipients;
       }
   }

    private void checkLockAndUpdate(boolean force) {
        // Acts when forced or when the mapping load index differs from the one last seen.
        if (force || loadIndex != EMCMappingHandler.getLoadIndex()) {
            loadIndex = EMCMappingHandler.getLoadIndex();
            // Only the first update raises maxRF and enables accepting; later index changes just
            // record the new index.
            if(maxRF != Integer.MAX_VALUE){
                maxRF = Integer.MAX_VALUE;
                isAcceptingEmc = true;
            }
        }
    }

    /**
     * Takes the whole stack from the first occupied slot and stores its sell value times its
     * count. For example, 16 items selling for 8 each give 128 EMC. The break limits this to one
     * slot per tick, and nothing is taken once stored EMC reaches maxRF. Items that would take it
     * past maxRF stay in the slot.
     */
    protected void generatePower() {
            for (int i = 0; i < inputInventory.getSlots(); i++) {
                ItemStack stack = inputInventory.getStackInSlot(i);
                if (!stack.m_41619_() && getStoredEmc() < maxRF) {
                    long value = EMCHelper.getEmcSellValue(stack);
                    // Limited by the room left under maxRF. With 100 room, value 30 and 5 items,
                    // this is min(5, 100 / 30) = 3, so 90 EMC is stored. Math.max(1, value) avoids
                    // division by zero, and items worth 0 are still removed for 0 EMC.
                    long count = Math.min(stack.m_41613_(), (maxRF - getStoredEmc()) / Math.max(1, value));
                    // Extracting through the handler fires StackHandler.onContentsChanged for this
                    // slot.
                    inputInventory.extractItem(i, (int) count, false);
                    forceInsertEmc(value * count, IEmcStorage.EmcAction.EXECUTE);
                    break;
                }
            }
    }

    protected void sendPowerOut(int maxSend){
        if(f_58857_ == null) return;
        energyStorage.ifPresent(energy -> {
            // capacity tracks how much of the buffer is still unsent during this pass.
            int capacity = energy.getEnergyStored();
            if (capacity > 0) {
                boolean dirty = false;
                for (IEnergyStorage recipient: recipients) {
                    boolean doContinue = true;
                    if (recipient != null && recipient.canReceive()) {
                        // Each recipient is offered the smaller of the unsent buffer and maxSend.
                        // With 500 buffered and 500 allowed, if A takes 200 then B is offered 300.
                        int toSend = Math.min(capacity, maxSend);
                        int received = recipient.receiveEnergy(toSend, false);
                        capacity -= received;
                        // Goes through the overridden extractEnergy, so stored EMC falls by
                        // exactly what the recipient took.
                        energy.extractEnergy(received, false);
                        dirty = true;
                        // The loop stops once the buffer is used up. Null recipients and
                        // recipients that refuse energy are skipped without stopping it.
                        doContinue = capacity > 0;
                    }
                    if (!doContinue) {
                        break;
                    }

                }
                // m_6596_ runs only if at least one recipient was offered energy this pass.
                if (dirty) {
                    m_6596_();
                }
            }
        });
    }

    protected boolean hasSpace() {
        for (int i = 0; i < outputInventory.getSlots(); i++) {
            ItemStack stack = outputInventory.getStackInSlot(i);
            // True as soon as one output slot passes m_41619_ or its m_41613_ is below its
            // m_41741_. Because output is the input handler here, this scans the input slots.
            if (stack.m_41619_() || stack.m_41613_() < stack.m_41741_()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        inputInventory.deserializeNBT(nbt.m_128469_("Input"));
        // Adds the saved amount to the buffer, which starts out empty on a new instance.
        energyStorage.ifPresent(energy -> energy.receiveEnergy(nbt.m_128451_("Energy"), false));
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Input", inputInventory.serializeNBT());
        // When the optional holds no buffer, 0 is written.
        tag.m_128405_("Energy", energyStorage.map(EnergyStorage::getEnergyStored).orElse(0));
    }

    @NotNull
    @Override
    public Component m_5446_() {
        return Component.m_237115_(YAUMPERegistry.EMC_GENERATOR.getTranslationKey());
    }


    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @Nonnull Inventory inventory, @Nonnull Player player) {
        return new EmcGeneratorContainer(id, inventory, this);
    }

    public class StackHandler extends ItemStackHandler {
        public StackHandler(int size) {
            super(size);
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Calls the outer block entity's m_6596_ on every slot change, including extractions
            // made by generatePower.
            EmcGeneratorBlockEntity.this.m_6596_();
        }
    }
}

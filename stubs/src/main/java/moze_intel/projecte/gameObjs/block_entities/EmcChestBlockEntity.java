// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: a block entity that stores EMC and shows its items through a resolver.
package moze_intel.projecte.gameObjs.block_entities;

import javax.annotation.Nullable;
import moze_intel.projecte.api.capabilities.block_entity.IEmcStorage;
import moze_intel.projecte.capability.managing.ICapabilityResolver;
import moze_intel.projecte.gameObjs.registration.impl.BlockEntityTypeRegistryObject;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public abstract class EmcChestBlockEntity extends BlockEntity implements IEmcStorage, MenuProvider {
    @Nullable protected ICapabilityResolver<IItemHandler> itemHandlerResolver;
    private long storedEmc;
    private long maximumEmc;

    protected EmcChestBlockEntity(BlockEntityTypeRegistryObject<? extends EmcChestBlockEntity> type, BlockPos pos, BlockState state) { super(type.get(), pos, state); }

    /** Opens and closes the lid for viewers on the client: drawing is plain in the host, so there is no lid. */
    public static void lidAnimateTick(Level level, BlockPos pos, BlockState state, EmcChestBlockEntity chest) {}

    @Override public long getStoredEmc() { return storedEmc; }
    public void setMaximumEMC(long maximum) { maximumEmc = maximum; }
    protected boolean canAcceptEmc() { return true; }
    protected boolean canProvideEmc() { return true; }

    public long forceInsertEmc(long toInsert, EmcAction action) {
        long added = Math.max(0, Math.min(maximumEmc - storedEmc, toInsert));
        if (action.execute() && added > 0) {
            storedEmc += added;
            m_6596_();
        }
        return added;
    }

    public long forceExtractEmc(long toExtract, EmcAction action) {
        long removed = Math.max(0, Math.min(storedEmc, toExtract));
        if (action.execute() && removed > 0) {
            storedEmc -= removed;
            m_6596_();
        }
        return removed;
    }

    public void updateComparators() { if (f_58857_ != null) f_58857_.m_46717_(f_58858_, m_58900_().m_60734_()); }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return itemHandlerResolver != null && !isRemoved() ? itemHandlerResolver.resolve(cap, side) : super.getCapability(cap, side);
    }

    /**
     * Reads only the stored EMC and does not call super, so nothing the base block entity would
     * load from the tag is read; the maximum is never saved and returns only through
     * setMaximumEMC.
     */
    @Override public void m_142466_(CompoundTag tag) { storedEmc = tag.getLong("StoredEMC"); }
    @Override protected void m_183515_(CompoundTag tag) { tag.putLong("StoredEMC", storedEmc); }
}

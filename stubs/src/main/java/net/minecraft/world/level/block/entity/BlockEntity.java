// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block entity: its level, position and state, saved data, client updates and capabilities.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.immutable();
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    @Nullable public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public boolean m_58898_() { return f_58857_ != null; }
    /**
     * Only sets the flag, while under Forge removal also invalidates the block entity's
     * capabilities.
     */
    public void setRemoved() { remove = true; }
    public boolean isRemoved() { return remove; }

    public void m_6596_() {
        if (f_58857_ != null) f_58857_.m_46717_(f_58858_, blockState.m_60734_());
    }

    protected static void m_155232_(Level level, BlockPos pos, BlockState state) { level.m_46717_(pos, state.m_60734_()); }

    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    public CompoundTag m_5995_() { return new CompoundTag(); }
    @Nullable public Packet<?> m_58483_() { return null; }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) m_142466_(tag);
    }

    /**
     * Always empty here, with none of the attached capabilities that Forge's provider would give.
     */
    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    /** The block entity's saved form, with its type id and position, as a world save holds it. */
    public CompoundTag saveWithFullMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        tag.putString("id", String.valueOf(Registry.BLOCK_ENTITY_TYPE.m_7981_(type)));
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    /** A block entity made from a saved form, as a world load does. */
    @Nullable
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntityType<?> type = Registry.BLOCK_ENTITY_TYPE.getValue(new ResourceLocation(tag.getString("id")));
        BlockEntity be = type == null ? null : type.create(pos, state);
        if (be != null) be.m_142466_(tag);
        return be;
    }
}

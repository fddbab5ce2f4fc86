// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a structure template read from the game's NBT form; placing it runs its blocks through the settings'
// mirror, rotation and processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplate {
    public final List<Palette> f_74482_ = new ArrayList<>();
    private Vec3i size = new Vec3i(0, 0, 0);

    public Vec3i getSize() { return size; }

    /**
     * Reads one "palette" list and no entities. The game also reads a "palettes" list as several
     * palettes, and it reads the entities.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundTag tag) {
        ListTag sizeTag = tag.m_128437_("size", 3);
        size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
        List<BlockState> states = new ArrayList<>();
        ListTag paletteTag = tag.m_128437_("palette", 10);
        for (int i = 0; i < paletteTag.size(); i++) {
            CompoundTag entry = paletteTag.getCompound(i);
            Block block = Registry.BLOCK.getValue(new ResourceLocation(entry.getString("Name")));
            BlockState state = block.m_49966_();
            CompoundTag props = entry.m_128469_("Properties");
            for (String name : props.m_128431_()) {
                Property p = block.getStateDefinition().getProperty(name);
                if (p != null && p.parse(props.getString(name)) != null) state = state.m_61124_(p, p.parse(props.getString(name)));
            }
            states.add(state);
        }
        Palette palette = new Palette();
        ListTag blocks = tag.m_128437_("blocks", 10);
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag b = blocks.getCompound(i);
            ListTag pos = b.m_128437_("pos", 3);
            palette.blocks.add(new StructureBlockInfo(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), states.get(b.m_128451_("state")), b.m_128441_("nbt") ? b.m_128469_("nbt") : null));
        }
        f_74482_.add(palette);
    }

    /**
     * Turns about the origin. The game's transform also takes a pivot from the settings.
     */
    public static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (mirror == Mirror.LEFT_RIGHT) z = -z;
        else if (mirror == Mirror.FRONT_BACK) x = -x;
        return switch (rotation) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            case NONE -> new BlockPos(x, y, z);
        };
    }

    /** Each block moved through mirror and rotation to the world position, then through each processor in turn. */
    public static List<StructureBlockInfo> processBlockInfos(LevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, List<StructureBlockInfo> infos, @Nullable StructureTemplate template) {
        List<StructureBlockInfo> out = new ArrayList<>();
        for (StructureBlockInfo info : infos) {
            StructureBlockInfo placed = new StructureBlockInfo(transform(info.f_74675_, settings.mirror(), settings.rotation()).m_121955_(offset), info.f_74676_, info.f_74677_ == null ? null : info.f_74677_.copy());
            for (StructureProcessor processor : settings.processors()) {
                if (placed == null) break;
                placed = processor.m_7382_(level, offset, pos, info, placed, settings);
            }
            if (placed != null) out.add(placed);
        }
        return out;
    }

    /**
     * Returns true whenever a palette exists. The game returns false for a zero-size template or
     * one with nothing to place, and it also places entities.
     */
    public boolean m_230328_(LevelAccessor level, BlockPos offset, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (f_74482_.isEmpty()) return false;
        for (StructureBlockInfo info : processBlockInfos(level, offset, pivot, settings, settings.m_74387_(f_74482_, offset).m_74652_(), this)) {
            BlockState state = info.f_74676_.m_60715_(settings.mirror()).m_60717_(settings.rotation());
            if (!level.m_7731_(info.f_74675_, state, flags) || info.f_74677_ == null) continue;
            BlockEntity be = level.m_7702_(info.f_74675_);
            // The game writes the world x, y and z into the data before loading it, which this
            // stub skips.
            if (be != null) be.m_142466_(info.f_74677_);
        }
        return true;
    }

    public static final class Palette {
        private final List<StructureBlockInfo> blocks = new ArrayList<>();

        public List<StructureBlockInfo> m_74652_() { return blocks; }
    }

    public static class StructureBlockInfo {
        public final BlockPos f_74675_;
        public final BlockState f_74676_;
        @Nullable public final CompoundTag f_74677_;

        public StructureBlockInfo(BlockPos pos, BlockState state, @Nullable CompoundTag nbt) {
            this.f_74675_ = pos;
            this.f_74676_ = state;
            this.f_74677_ = nbt;
        }
    }
}

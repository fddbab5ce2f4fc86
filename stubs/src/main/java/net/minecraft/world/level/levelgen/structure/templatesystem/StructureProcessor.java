// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: changes each block of a structure as it is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public abstract class StructureProcessor {
    /** blockInfo is the block as the template holds it; relativeBlockInfo is it placed in the world so far. */
    @Nullable
    public abstract StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pos, StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings);

    protected abstract StructureProcessorType<?> m_6953_();
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: how a structure is placed: mirror, rotation, processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    private final List<StructureProcessor> processors = new ArrayList<>();

    public StructurePlaceSettings m_74377_(Mirror mirror) { this.mirror = mirror; return this; }
    public StructurePlaceSettings m_74379_(Rotation rotation) { this.rotation = rotation; return this; }
    public StructurePlaceSettings m_74392_(boolean ignore) { this.ignoreEntities = ignore; return this; }
    public StructurePlaceSettings m_74383_(StructureProcessor processor) { processors.add(processor); return this; }
    public Mirror mirror() { return mirror; }
    public Rotation rotation() { return rotation; }
    public List<StructureProcessor> processors() { return processors; }

    public StructureTemplate.Palette m_74387_(List<StructureTemplate.Palette> palettes, BlockPos pos) {
        if (palettes.isEmpty()) throw new IllegalStateException("No palettes");
        // Seeds from pos.asLong(). The game uses the settings' own random when one is set, else
        // one seeded by Mth.getSeed of pos, so palette picks differ.
        return palettes.get(RandomSource.m_216335_(pos.asLong()).m_188503_(palettes.size()));
    }
}

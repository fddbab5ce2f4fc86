/*
 * Passes each template block through during structure placement, returning the relative block info
 * it was given in every case. It holds no state: a private constructor, one shared INSTANCE and a
 * unit codec that writes nothing and always decodes to that instance. Its processor type comes
 * from the same StructureRegistry entry the dirt processor uses.
 */
package com.zalretix.yaum.level.levelgen.structure.templatesystem;

import com.zalretix.yaum.registry.StructureRegistry;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.NotNull;

public class IslandDongleStructureProcessor extends StructureProcessor {
    private IslandDongleStructureProcessor() {}

    /**
     * With the private constructor, this is the only instance, and the codec below always returns
     * it.
     */
    public static final IslandDongleStructureProcessor INSTANCE = new IslandDongleStructureProcessor();
    /**
     * Codec.unit stores no fields, so an encoded processor is empty and decoding needs no input.
     */
    public static final Codec<IslandDongleStructureProcessor> CODEC = Codec.unit(() -> INSTANCE);

    /**
     * Never returns null, so no template block is dropped by this processor.
     */
    @Override
    public @org.jetbrains.annotations.Nullable StructureTemplate.StructureBlockInfo m_7382_(@NotNull LevelReader levelReader, @NotNull BlockPos offset, @NotNull BlockPos pos, StructureTemplate.@NotNull StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, @NotNull StructurePlaceSettings structurePlaceSettings) {
        if(relativeBlockInfo.f_74676_.m_60734_() == Blocks.f_50016_)
            return relativeBlockInfo;

        return relativeBlockInfo;
    }

    @Override
    protected @NotNull StructureProcessorType<?> m_6953_() {
        return StructureRegistry.islandDongleStructureProcessor.get();
    }
}

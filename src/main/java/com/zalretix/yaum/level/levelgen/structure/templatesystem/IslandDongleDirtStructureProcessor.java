/*
 * Replaces fluid blocks of one type with the default state of Blocks.f_50493_, but only inside a
 * radius around a centre point, while a structure template is placed. The centre and bounding box
 * are static, so a single call to init covers every use of the shared INSTANCE, and init must run
 * before placement or m_7382_ dereferences null. The radius check is done on the block's placed
 * position, and the replacement keeps that position and the block's NBT.
 */
package com.zalretix.yaum.level.levelgen.structure.templatesystem;

import com.zalretix.yaum.helper.BlockPosHelper;
import com.zalretix.yaum.registry.StructureRegistry;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class IslandDongleDirtStructureProcessor extends StructureProcessor {
    private IslandDongleDirtStructureProcessor() {}

    /**
     * The constructor is private, so this is the only instance, and the codec below always hands
     * it back.
     */
    public static final IslandDongleDirtStructureProcessor INSTANCE = new IslandDongleDirtStructureProcessor();
    /**
     * The unit codec writes no fields, so the centre and box set by init are never serialized and
     * must be set again in each run before placement.
     */
    public static final Codec<IslandDongleDirtStructureProcessor> CODEC = Codec.unit(() -> INSTANCE);
    private static BlockPos centerPos = null;

    private static AABB structureAABB = null;

    /**
     * Both values are overwritten on each call; they stay in place until the next call.
     */
    public static void init(BlockPos centerPos, AABB structureAABB) {
        IslandDongleDirtStructureProcessor.centerPos = centerPos;
        IslandDongleDirtStructureProcessor.structureAABB = structureAABB;
    }

    /**
     * Returns either the incoming relative info unchanged or a replacement at the same position,
     * and never returns null.
     */
    @Override
    public @org.jetbrains.annotations.Nullable StructureTemplate.StructureBlockInfo m_7382_(@NotNull LevelReader levelReader, @NotNull BlockPos offset, @NotNull BlockPos pos, StructureTemplate.@NotNull StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, @NotNull StructurePlaceSettings structurePlaceSettings) {
        // The dirt radius shrinks for blocks within 5 of the structure's top
        int radius = relativeBlockInfo.f_74675_.m_123342_() < structureAABB.f_82292_ - 5
                ? 85
                : 85 - (int)(relativeBlockInfo.f_74675_.m_123342_() - structureAABB.f_82292_ + 5);

        // Example: with the box's f_82292_ at 100, a block at y 94 gets radius 85, y 97 gets 85 -
        // 2 = 83 and y 100 gets 80, so the two branches agree at y 95 and the radius falls by one
        // per level above it. The int cast truncates the double difference.
        if(relativeBlockInfo.f_74676_.m_60819_().m_76152_() == Fluids.f_76193_ && BlockPosHelper.distanceBetween(relativeBlockInfo.f_74675_, centerPos) <= radius) {
            // The replacement keeps the original position and the f_74677_ data, so only the block
            // state changes.
            return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.f_74675_, Blocks.f_50493_.m_49966_(), relativeBlockInfo.f_74677_);
        }

        return relativeBlockInfo;
    }

    @Override
    protected @NotNull StructureProcessorType<?> m_6953_() {
        // Both processors in this package return this same registry entry.
        return StructureRegistry.islandDongleStructureProcessor.get();
    }
}

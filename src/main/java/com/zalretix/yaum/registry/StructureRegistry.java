/*
 * Holds two structure templates fetched at runtime and registers two structure processor types.
 * registerStructures must be called with a StructureTemplateManager before BASE or ISLAND is read;
 * until then, or when the matching dongle is disabled in YaumConfig, each is null. The processor
 * types are queued at class initialization whatever the config says, and take effect once
 * registerStructureProcessorType attaches the register to the mod bus.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.level.levelgen.structure.templatesystem.BaseDongleStructureProcessor;
import com.zalretix.yaum.level.levelgen.structure.templatesystem.IslandDongleStructureProcessor;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class StructureRegistry {
    public static StructureTemplate BASE;
    public static StructureTemplate ISLAND;

    /**
     * Each call overwrites both fields, so a later call with another manager replaces the
     * templates fetched from the earlier one.
     */
    public static void registerStructures(StructureTemplateManager structureManager) {
        BASE = YaumConfig.enableBaseDongle ? structureManager.m_230359_(new ResourceLocation("yaum", "base")) : null;
        ISLAND = YaumConfig.enableIslandDongle ? structureManager.m_230359_(new ResourceLocation("yaum", "island")) : null;
    }

    public static final DeferredRegister<StructureProcessorType<?>> STRUCTURE_PROCESSOR_TYPE = DeferredRegister.create(Registry.f_122854_, "yaum");

    /**
     * The outer lambda is the supplier that DeferredRegister calls, and the inner lambda is the
     * StructureProcessorType itself, which returns the processor's CODEC.
     */
    public static final RegistryObject<StructureProcessorType<BaseDongleStructureProcessor>> baseDongleStructureProcessor
            = STRUCTURE_PROCESSOR_TYPE.register("bdsp", () -> () -> BaseDongleStructureProcessor.CODEC);
    public static final RegistryObject<StructureProcessorType<IslandDongleStructureProcessor>> islandDongleStructureProcessor
            = STRUCTURE_PROCESSOR_TYPE.register("idsp", () -> () -> IslandDongleStructureProcessor.CODEC);

    public static void registerStructureProcessorType(IEventBus eventBus) {
        STRUCTURE_PROCESSOR_TYPE.register(eventBus);
    }
}

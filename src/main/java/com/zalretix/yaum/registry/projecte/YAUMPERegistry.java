/*
 * Registers the EMC generator block, its item, its block entity type and its menu type through
 * ProjectE's deferred register helpers. The fields are built at class initialization and are null
 * when enableEMCGenerator is false. The block and block entity registers are attached to the bus
 * only if ProjectE is loaded, while registerContainer attaches the container register with no such
 * check.
 */
package com.zalretix.yaum.registry.projecte;

import com.zalretix.yaum.block.EMCGeneratorBlock;
import com.zalretix.yaum.block.entity.EmcGeneratorBlockEntity;
import com.zalretix.yaum.block.entity.container.EmcGeneratorContainer;
import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.integration.Mods;
import com.zalretix.yaum.item.EmcGeneratorItem;

import moze_intel.projecte.gameObjs.block_entities.EmcChestBlockEntity;
import moze_intel.projecte.gameObjs.registration.impl.BlockDeferredRegister;
import moze_intel.projecte.gameObjs.registration.impl.BlockEntityTypeDeferredRegister;
import moze_intel.projecte.gameObjs.registration.impl.BlockEntityTypeRegistryObject;
import moze_intel.projecte.gameObjs.registration.impl.BlockRegistryObject;
import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeDeferredRegister;
import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.item.BlockItem;
import net.minecraftforge.eventbus.api.IEventBus;

public class YAUMPERegistry  {
    public static void registerContainer(IEventBus eventBus) {
        CONTAINER_TYPES.register(eventBus);
    }

    public static void registerBlocks(IEventBus eventBus) {
        if(Mods.isProjectELoaded()) {
            PE_BLOCKS.register(eventBus);
        }
    }

    public static void registerBlockEntities(IEventBus eventBus){
        if(Mods.isProjectELoaded()) {
            BLOCK_ENTITY_TYPES_PE.register(eventBus);
        }
    }

    public static final BlockDeferredRegister PE_BLOCKS = new BlockDeferredRegister("yaum");
    /**
     * registerDefaultProperties registers the block and its EmcGeneratorItem together. This field
     * must stay above EMC_GENERATOR_BE and EMC_GENERATOR_CONTAINER, which read it while they
     * initialize and would otherwise get null.
     */
    public static final BlockRegistryObject<EMCGeneratorBlock, BlockItem> EMC_GENERATOR = YaumConfig.enableEMCGenerator ? PE_BLOCKS.registerDefaultProperties("emc_generator", EMCGeneratorBlock::new, EmcGeneratorItem::new) : null;

    public static final BlockEntityTypeDeferredRegister BLOCK_ENTITY_TYPES_PE = new BlockEntityTypeDeferredRegister("yaum");
    /**
     * The client ticker reuses ProjectE's chest lid animation, while server-side ticking goes to
     * EmcGeneratorBlockEntity.tickServer.
     */
    public static final BlockEntityTypeRegistryObject<EmcGeneratorBlockEntity> EMC_GENERATOR_BE = YaumConfig.enableEMCGenerator ? BLOCK_ENTITY_TYPES_PE.builder(EMC_GENERATOR, EmcGeneratorBlockEntity::new)
            .clientTicker((level, pos, state, tile) -> EmcChestBlockEntity.lidAnimateTick(level, pos, state, tile))
            .serverTicker((level, pos, state, tile) -> EmcGeneratorBlockEntity.tickServer(level, pos, state, tile)).build() : null;

    /**
     * Created with yaum_pe, rather than the yaum used by the other two registers.
     */
    public static final ContainerTypeDeferredRegister CONTAINER_TYPES = new ContainerTypeDeferredRegister("yaum_pe");
    /**
     * The factory receives the window id, the inventory and the block entity, which is located
     * using the EmcGeneratorBlockEntity class passed alongside it.
     */
    public static final ContainerTypeRegistryObject<EmcGeneratorContainer> EMC_GENERATOR_CONTAINER = YaumConfig.enableEMCGenerator ? CONTAINER_TYPES.register(EMC_GENERATOR, EmcGeneratorBlockEntity.class, (windowId, inv, tile) -> new EmcGeneratorContainer(windowId, inv, tile)) : null;

}

/*
 * Declares the mod's block entity types in a deferred register under the "yaum" namespace, and
 * registerBlockEntities attaches it to an event bus. Each type is added only when its YaumConfig
 * flag is true at class load; otherwise its field is null. Each type's supplier calls get on the
 * matching BlockRegistry entry, which is gated by the same flag. The suppliers run only when
 * registration fires, after the blocks exist.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.block.entity.FanBlockEntity;
import com.zalretix.yaum.block.entity.HundredXFurnaceBlockEntity;
import com.zalretix.yaum.block.entity.TenXFurnaceBlockEntity;
import com.zalretix.yaum.block.entity.XPVacBlockEntity;
import com.zalretix.yaum.config.YaumConfig;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityRegistry {
    public static void registerBlockEntities(IEventBus bus) {
        BLOCK_ENTITY_TYPES.register(bus);
    }

    /**
     * Static fields initialize in source order, so this register is created before any of the
     * entries below are added to it.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "yaum");

    /**
     * The suppression covers the null passed to m_58966_ and the null field when the flag is off;
     * callers must check for null before calling get.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<BlockEntityType<FanBlockEntity>> FAN_BE = (YaumConfig.enableFan) ? BLOCK_ENTITY_TYPES.register("fan", () -> BlockEntityType.Builder.m_155273_(FanBlockEntity::new, BlockRegistry.FAN.get()).m_58966_(null)) : null;
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<BlockEntityType<TenXFurnaceBlockEntity>> TEN_X_FURNACE_BE = (YaumConfig.enableTenXFurnace) ? BLOCK_ENTITY_TYPES.register("10xfurnace", () -> BlockEntityType.Builder.m_155273_(TenXFurnaceBlockEntity::new, BlockRegistry.TEN_X_FURNACE.get()).m_58966_(null)) : null;
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<BlockEntityType<HundredXFurnaceBlockEntity>> HUNDRED_X_FURNACE_BE = (YaumConfig.enableHundredXFurnace) ? BLOCK_ENTITY_TYPES.register("100xfurnace", () -> BlockEntityType.Builder.m_155273_(HundredXFurnaceBlockEntity::new, BlockRegistry.HUNDRED_X_FURNACE.get()).m_58966_(null)) : null;
    /**
     * Like the other types, XP_VAC_BE is null when enableXPVac is false, so code that reads it
     * must check the same flag.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<BlockEntityType<XPVacBlockEntity>> XP_VAC_BE = (YaumConfig.enableXPVac) ? BLOCK_ENTITY_TYPES.register("xp_vac", () -> BlockEntityType.Builder.m_155273_(XPVacBlockEntity::new, BlockRegistry.XP_VAC.get()).m_58966_(null)) : null;
}

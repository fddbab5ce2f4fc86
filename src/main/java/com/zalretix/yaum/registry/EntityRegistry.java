/*
 * Declares the target dummy entity type in a deferred register under the "yaum" namespace, and
 * registerEntities attaches it to an event bus. The type is added only when enableTargetDummy is
 * true at class load; otherwise TARGET_DUMMY is null.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.entity.TargetDummy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    public static void registerEntities(IEventBus bus) {
        ENTITIES.register(bus);
    }

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "yaum");
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<EntityType<TargetDummy>> TARGET_DUMMY = (YaumConfig.enableTargetDummy) ? ENTITIES.register("targetdummy", () -> EntityType.Builder.m_20704_(TargetDummy::new, MobCategory.MISC).m_20699_(0.6F, 2.0F).m_20702_(10).m_20712_(new ResourceLocation("yaum", "targetdummy").toString())) : null;
}

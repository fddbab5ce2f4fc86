/*
 * Registers three sound events under the yaum namespace. Each is created by the register helper
 * and queued when the class initializes, then attached to the mod bus by registerSounds.
 */
package com.zalretix.yaum.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    public static void registerSounds(IEventBus eventBus) {
        SOUND_REGISTRY.register(eventBus);
    }

    public static final DeferredRegister<SoundEvent> SOUND_REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "yaum");

    public static final RegistryObject<SoundEvent> TARGET_DUMMY_HIT = register("targetdummy.hit");
    public static final RegistryObject<SoundEvent> SM_PLACE = register("block.sound_muffler.place");
    public static final RegistryObject<SoundEvent> SM_BREAK = register("block.sound_muffler.break");

    private static RegistryObject<SoundEvent> register(String name)
    {
        // The registry name and the sound's own ResourceLocation are built from the same string,
        // so "targetdummy.hit" becomes yaum:targetdummy.hit in both places.
        return SOUND_REGISTRY.register(name, () -> new SoundEvent(new ResourceLocation("yaum", name)));
    }
}

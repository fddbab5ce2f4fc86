// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: fired on the mod bus once per registry while it is filled.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.getRegistryKey(); }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (registry.getRegistryKey().equals(key)) consumer.accept((id, value) -> ((ForgeRegistry<T>) registry).register(id, value));
    }

    public interface RegisterHelper<T> {
        void register(ResourceLocation id, T value);
    }
}

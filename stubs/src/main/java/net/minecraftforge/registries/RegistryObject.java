// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a registry entry looked up once its registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registry;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registry) {
        this.id = id;
        this.registry = registry;
    }

    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return ForgeRegistry.byKey(registry).containsKey(id); }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (!isPresent()) throw new NullPointerException("Registry Object not present: " + id);
        return (T) ForgeRegistry.byKey(registry).getValue(id);
    }
}

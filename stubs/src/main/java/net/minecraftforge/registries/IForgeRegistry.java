// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a Forge registry.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    @Nullable V getValue(ResourceLocation key);
    @Nullable ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation key);
    Set<Map.Entry<ResourceKey<V>, V>> getEntries();
    @Nullable ITagManager<V> tags();
}

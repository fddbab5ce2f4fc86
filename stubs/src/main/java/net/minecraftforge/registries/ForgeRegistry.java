// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a registry: ids to values and back, in registration order, with its tags read from
// data/<namespace>/tags/<kind>/<name>.json files on the class path.
package net.minecraftforge.registries;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> extends Registry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<TagKey<V>, ITag<V>> tags = new HashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key, @Nullable ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
        ALL.add(this);
    }

    public static List<ForgeRegistry<?>> all() { return Collections.unmodifiableList(ALL); }

    public static ForgeRegistry<?> byKey(ResourceKey<?> key) {
        return ALL.stream().filter(r -> r.key.equals(key)).findFirst().orElseThrow(() -> new IllegalArgumentException("No registry " + key));
    }

    public <T extends V> T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        // Forge throws when one object is registered under a second id; here the later id replaces
        // it for getKey, and repeating the same id with the same object throws instead of only
        // warning.
        byValue.put(value, id);
        return value;
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public V getValue(ResourceLocation id) { return byId.containsKey(id) || defaultKey == null ? byId.get(id) : byId.get(defaultKey); }
    /**
     * An unknown value gives null here, where Forge gives the default key.
     */
    @Override public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override public ResourceLocation m_7981_(V value) { return byValue.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Iterator<V> iterator() { return byId.values().iterator(); }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> entries = new LinkedHashSet<>();
        byId.forEach((id, v) -> entries.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.create(key, id), v)));
        return entries;
    }

    @Override
    public ITagManager<V> tags() { return tag -> tags.computeIfAbsent(tag, this::loadTag); }

    /**
     * Tags load on first use and stay cached, so later registrations never join them; unknown ids
     * are skipped without error and entries naming other tags are not resolved.
     */
    private ITag<V> loadTag(TagKey<V> tag) {
        String kind = key.location().m_135815_() + "s";
        String path = "data/" + tag.location().m_135827_() + "/tags/" + kind + "/" + tag.location().m_135815_() + ".json";
        Set<V> values = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(ForgeRegistry.class.getClassLoader().getResources(path)))
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (containsKey(new ResourceLocation(id))) values.add(byId.get(new ResourceLocation(id)));
                    }
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ITag<>() {
            @Override public boolean isEmpty() { return values.isEmpty(); }
            @Override public Stream<V> stream() { return values.stream(); }
            @Override public boolean contains(V value) { return values.contains(value); }
        };
    }
}

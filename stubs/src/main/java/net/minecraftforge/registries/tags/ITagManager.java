// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the tags of a registry.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    ITag<V> getTag(TagKey<V> tag);
}

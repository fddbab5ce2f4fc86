// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the values of one tag.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

public interface ITag<V> {
    boolean isEmpty();
    Stream<V> stream();
    boolean contains(V value);
}

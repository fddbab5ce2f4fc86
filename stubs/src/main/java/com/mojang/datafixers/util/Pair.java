// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Mojang's pair.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
    public static <F, S> Pair<F, S> of(F first, S second) { return new Pair<>(first, second); }
}

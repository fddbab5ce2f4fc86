// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Mojang's serialization codec, only the unit codec that always yields one value.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    A decode();

    static <A> Codec<A> unit(Supplier<A> value) { return value::get; }
}

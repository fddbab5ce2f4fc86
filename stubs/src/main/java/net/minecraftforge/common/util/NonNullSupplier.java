// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a supplier that never gives null.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullSupplier<T> {
    @Nonnull T get();
}

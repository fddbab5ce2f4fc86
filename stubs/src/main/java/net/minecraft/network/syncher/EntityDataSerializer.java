// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: how a synced entity value goes over the wire.
package net.minecraft.network.syncher;

import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void write(FriendlyByteBuf buf, T value);
    T read(FriendlyByteBuf buf);

    static <T> EntityDataSerializer<T> m_238095_(BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader) {
        return new EntityDataSerializer<>() {
            @Override public void write(FriendlyByteBuf buf, T value) { writer.accept(buf, value); }
            @Override public T read(FriendlyByteBuf buf) { return reader.apply(buf); }
        };
    }
}

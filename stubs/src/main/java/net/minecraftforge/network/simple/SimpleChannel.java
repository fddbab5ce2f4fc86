// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a message channel: each message is encoded with its id into a buffer, decoded by the id on the other
// side, and handled there with the sender, as over the integrated connection.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version.get();
        // Forge does not test a channel's own version at creation; it compares versions only with
        // the remote side.
        if (!clientAccepted.test(this.version) || !serverAccepted.test(this.version)) throw new IllegalStateException("Channel " + name + " refuses its own version " + this.version);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (index < 0 || index > 255 || byIndex.containsKey(index)) throw new IllegalArgumentException("Bad or duplicate message index " + index + " on " + name);
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byIndex.put(index, message);
        byType.put(type, message);
    }

    public int indexOf(Class<?> type) { return byType.containsKey(type) ? byType.get(type).index() : -1; }

    /**
     * Forge sends over the client's connection; this stub delivers at once with the first player
     * on the current server as sender.
     */
    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(0)); }
    /**
     * The connection is ignored and the sender is null.
     */
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) { deliver(message, direction, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> out = (Message<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(out.index());
        out.encoder().accept(message, buf);
        Message<Object> in = (Message<Object>) byIndex.get((int) buf.readUnsignedByte());
        Object decoded = in.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.handler().accept(decoded, () -> context);
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a message being handled.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        @Nullable private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() { return direction; }
        @Nullable public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) { packetHandled = handled; }

        /** Runs the work on the side's main thread: the host has one thread, so it runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}

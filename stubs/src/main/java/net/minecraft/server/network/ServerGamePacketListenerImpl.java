// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a player's side of the connection on the server.
package net.minecraft.server.network;

import net.minecraft.network.Connection;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;

    public ServerGamePacketListenerImpl(Connection connection) { this.f_9742_ = connection; }
}

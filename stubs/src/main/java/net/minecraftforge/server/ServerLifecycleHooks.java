// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the running server.
package net.minecraftforge.server;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    @Nullable private static MinecraftServer currentServer;

    @Nullable public static MinecraftServer getCurrentServer() { return currentServer; }
    public static void setCurrentServer(@Nullable MinecraftServer server) { currentServer = server; }
}

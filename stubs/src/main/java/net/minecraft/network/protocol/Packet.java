// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a packet.
package net.minecraft.network.protocol;

public interface Packet<T> {}

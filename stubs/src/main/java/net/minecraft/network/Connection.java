// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the connection of a player to its client; the host has one integrated client.
package net.minecraft.network;

public class Connection {}

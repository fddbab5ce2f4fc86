// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the logical side.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }

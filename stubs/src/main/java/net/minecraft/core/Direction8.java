// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the eight horizontal directions.
package net.minecraft.core;

public enum Direction8 { NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST }

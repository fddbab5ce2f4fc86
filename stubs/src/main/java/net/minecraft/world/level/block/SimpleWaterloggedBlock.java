// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block that can hold water.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: read access to a level.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a level's chunks, through which its light is read.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.lighting.LevelLightEngine;

public class ChunkSource {
    private final LevelLightEngine light;

    public ChunkSource(LevelLightEngine light) { this.light = light; }

    public LevelLightEngine m_7827_() { return light; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the light of a level: sky light above the highest sky-blocking block of each column, and block light
// that falls by one per block of distance from each light-emitting block.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelLightEngine {
    private final Level level;

    public LevelLightEngine(Level level) { this.level = level; }

    public int m_75831_(BlockPos pos, int skyDarken) {
        int skyLight = pos.m_123342_() > level.skyHeight(pos.m_123341_(), pos.m_123343_()) ? 15 - skyDarken : 0;
        int blockLight = 0;
        for (BlockPos source : level.lightSources()) {
            int distance = Math.abs(source.m_123341_() - pos.m_123341_()) + Math.abs(source.m_123342_() - pos.m_123342_()) + Math.abs(source.m_123343_() - pos.m_123343_());
            blockLight = Math.max(blockLight, level.m_8055_(source).getLightEmission() - distance);
        }
        return Math.max(skyLight, blockLight);
    }
}

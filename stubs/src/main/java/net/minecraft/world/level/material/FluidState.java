// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the fluid in a block.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid m_76152_, boolean isSource) {
    public boolean m_76178_() { return m_76152_ == Fluids.EMPTY; }
    public BlockState createLegacyBlock() { return m_76152_.createLegacyBlock(); }
    /** Height of the fluid surface in the block: 8/9 for a source, as the game draws it. */
    public float getHeight() { return m_76178_() ? 0 : isSource ? 8F / 9F : 0.5F; }
}

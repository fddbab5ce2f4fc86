// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a fluid type.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    private FluidState defaultState;

    public FluidState m_76145_() { return defaultState == null ? defaultState = new FluidState(this, isSource()) : defaultState; }
    protected abstract boolean isSource();
    public abstract Item m_6859_();
    public abstract BlockState createLegacyBlock();
    public abstract FluidType getFluidType();
    public int m_6718_(LevelReader level) { return 5; }
}

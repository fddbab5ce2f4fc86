// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a fluid with source and flowing forms.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getSource();

    public FluidState m_76068_(boolean falling) { return getSource().m_76145_(); }
}

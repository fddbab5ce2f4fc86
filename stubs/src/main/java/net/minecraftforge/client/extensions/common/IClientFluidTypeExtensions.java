// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a fluid type's client-side looks.
package net.minecraftforge.client.extensions.common;

import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    default int getTintColor(FluidStack stack) { return 0xFFFFFFFF; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the older name of the energy capability.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY = ForgeCapabilities.ENERGY;
}

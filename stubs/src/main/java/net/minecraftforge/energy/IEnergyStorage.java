// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: something that stores Forge energy.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);
    int extractEnergy(int maxExtract, boolean simulate);
    int getEnergyStored();
    boolean canReceive();
}

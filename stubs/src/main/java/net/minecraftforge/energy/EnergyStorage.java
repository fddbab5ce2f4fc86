// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an energy buffer.
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage {
    protected int energy;
    protected final int capacity;

    public EnergyStorage(int capacity) { this.capacity = capacity; }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - energy, maxReceive));
        if (!simulate) energy += received;
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.max(0, Math.min(energy, maxExtract));
        if (!simulate) energy -= extracted;
        return extracted;
    }

    @Override public int getEnergyStored() { return energy; }
    /**
     * Always true; Forge's is false when the receive limit, here capacity, is zero.
     */
    @Override public boolean canReceive() { return true; }
}

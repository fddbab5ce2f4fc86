// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an amount of a fluid.
package net.minecraftforge.fluids;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) { this(stack.fluid, amount); }

    public static FluidStack loadFluidStackFromNBT(CompoundTag tag) {
        Fluid fluid = net.minecraftforge.registries.ForgeRegistries.FLUIDS.getValue(new ResourceLocation(tag.getString("FluidName")));
        return fluid == null ? EMPTY : new FluidStack(fluid, tag.m_128451_("Amount"));
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        tag.putString("FluidName", String.valueOf(Registry.f_122822_.m_7981_(fluid)));
        tag.m_128405_("Amount", amount);
        return tag;
    }

    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public void grow(int amount) { this.amount += amount; }
    public void shrink(int amount) { this.amount -= amount; }
    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
    /**
     * Only the fluids are compared, since this class carries no NBT tag; Forge's isFluidEqual also
     * requires equal tags.
     */
    public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }
    public boolean containsFluid(FluidStack other) { return isFluidEqual(other) && amount >= other.amount; }
    public FluidStack copy() { return new FluidStack(fluid, amount); }
    @Override public String toString() { return getAmount() + " mB " + Registry.f_122822_.m_7981_(getFluid()); }
}

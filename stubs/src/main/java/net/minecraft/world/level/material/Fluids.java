// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game's fluids the mod names (no fluid flows in the host).
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

/**
 * Holds only the empty fluid and still water. The game's class also registers flowing water, lava
 * and flowing lava.
 */
public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override protected boolean isSource() { return false; }
        @Override public Item m_6859_() { return Items.AIR; }
        @Override public BlockState createLegacyBlock() { return Blocks.f_50016_.m_49966_(); }
        @Override public FluidType getFluidType() { return FluidType.EMPTY; }
    });
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid() {
        @Override public Fluid getSource() { return this; }
        @Override protected boolean isSource() { return true; }
        @Override public Item m_6859_() { return Items.f_42447_; }
        @Override public BlockState createLegacyBlock() { return Blocks.WATER.m_49966_(); }
        @Override public FluidType getFluidType() { return FluidType.WATER; }
    });

    private static <T extends Fluid> T register(String name, T fluid) { return ((net.minecraftforge.registries.ForgeRegistry<Fluid>) Registry.f_122822_).register(new ResourceLocation(name), fluid); }
}

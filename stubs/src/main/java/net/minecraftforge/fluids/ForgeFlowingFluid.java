// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Forge's fluid built from suppliers of its type, forms, block and bucket.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    @Override public Fluid getSource() { return properties.still.get(); }
    @Override public FluidType getFluidType() { return properties.type.get(); }
    @Override public Item m_6859_() { return properties.bucket == null ? Items.AIR : properties.bucket.get(); }
    /**
     * No fluid state is taken, so the block's default state is returned; Forge's version sets the
     * liquid block's LEVEL from the fluid state's legacy level.
     */
    @Override public BlockState createLegacyBlock() { return properties.block == null ? Blocks.f_50016_.m_49966_() : properties.block.get().m_49966_(); }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }

        @Override protected boolean isSource() { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }

        @Override protected boolean isSource() { return false; }
    }

    /**
     * Forge's Properties also holds tick rate, slope find distance, level decrease per block and
     * explosion resistance, which are absent here.
     */
    public static class Properties {
        private final Supplier<? extends FluidType> type;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;

        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.type = type;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
    }
}

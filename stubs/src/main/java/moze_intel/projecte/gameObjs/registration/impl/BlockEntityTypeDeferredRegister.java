// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: registers block entity types with their tickers.
package moze_intel.projecte.gameObjs.registration.impl;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntityTypeDeferredRegister {
    private final DeferredRegister<BlockEntityType<?>> types;

    public BlockEntityTypeDeferredRegister(String modid) { types = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, modid); }

    public <BE extends BlockEntity> Builder<BE> builder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) { return new Builder<>(block, factory); }

    public void register(IEventBus bus) { types.register(bus); }

    public class Builder<BE extends BlockEntity> {
        private final BlockRegistryObject<?, ?> block;
        private final BlockEntityType.BlockEntitySupplier<BE> factory;
        private BlockEntityTicker<BE> clientTicker;
        private BlockEntityTicker<BE> serverTicker;

        private Builder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) {
            this.block = block;
            this.factory = factory;
        }

        public Builder<BE> clientTicker(BlockEntityTicker<BE> ticker) { clientTicker = ticker; return this; }
        public Builder<BE> serverTicker(BlockEntityTicker<BE> ticker) { serverTicker = ticker; return this; }

        public BlockEntityTypeRegistryObject<BE> build() {
            return new BlockEntityTypeRegistryObject<>(types.register(block.getName(), () -> BlockEntityType.Builder.<BE>m_155273_(factory, block.getBlock()).m_58966_(null)), clientTicker, serverTicker);
        }
    }
}

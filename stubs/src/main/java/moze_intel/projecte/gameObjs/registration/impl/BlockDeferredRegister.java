// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: registers a block together with its item.
package moze_intel.projecte.gameObjs.registration.impl;

import java.util.function.BiFunction;
import java.util.function.Supplier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockDeferredRegister {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;

    public BlockDeferredRegister(String modid) {
        blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, modid);
        items = DeferredRegister.create(ForgeRegistries.ITEMS, modid);
    }

    @SuppressWarnings("unchecked")
    public <BLOCK extends Block, ITEM extends BlockItem> BlockRegistryObject<BLOCK, ITEM> registerDefaultProperties(String name, Supplier<? extends BLOCK> block, BiFunction<BLOCK, Item.Properties, ITEM> item) {
        RegistryObject<BLOCK> blockObject = blocks.register(name, block);
        return new BlockRegistryObject<>(blockObject, items.register(name, () -> item.apply(blockObject.get(), new Item.Properties())));
    }

    public void register(IEventBus bus) {
        blocks.register(bus);
        items.register(bus);
    }
}

// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: a registered block with its item.
package moze_intel.projecte.gameObjs.registration.impl;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegistryObject<BLOCK extends Block, ITEM extends Item> implements ItemLike {
    private final RegistryObject<BLOCK> block;
    private final RegistryObject<ITEM> item;

    BlockRegistryObject(RegistryObject<BLOCK> block, RegistryObject<ITEM> item) {
        this.block = block;
        this.item = item;
    }

    public BLOCK getBlock() { return block.get(); }
    public String getName() { return block.getId().m_135815_(); }
    public String getTranslationKey() { return getBlock().m_7705_(); }
    @Override public ITEM m_5456_() { return item.get(); }
}

/*
 * Block item bound to YAUMPERegistry.EMC_GENERATOR's block. The constructor's block argument is
 * ignored.
 */
package com.zalretix.yaum.item;

import com.zalretix.yaum.registry.projecte.YAUMPERegistry;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class EmcGeneratorItem extends BaseBlockItem {
    public EmcGeneratorItem(Block block, Item.Properties properties) {
        super(YAUMPERegistry.EMC_GENERATOR.getBlock(), properties);
    }
}

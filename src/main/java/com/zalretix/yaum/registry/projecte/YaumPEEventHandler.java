/*
 * On the Forge event bus, allows the EMC generator block to be harvested only with a PickaxeItem.
 */
package com.zalretix.yaum.registry.projecte;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.integration.Mods;

import net.minecraft.world.item.PickaxeItem;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "yaum")
public class YaumPEEventHandler {
    @SubscribeEvent
    public static void onHarvestCheck(PlayerEvent.HarvestCheck event) {
        // The order of the && checks matters. EMC_GENERATOR is null when enableEMCGenerator is
        // false, so getBlock() is reached only after the flag has been checked.
        if(Mods.isProjectELoaded() && YaumConfig.enableEMCGenerator && event.getTargetBlock().m_60713_(YAUMPERegistry.EMC_GENERATOR.getBlock())) {
            event.setCanHarvest(event.getEntity().m_21205_().m_41720_() instanceof PickaxeItem);
        }
    }
}

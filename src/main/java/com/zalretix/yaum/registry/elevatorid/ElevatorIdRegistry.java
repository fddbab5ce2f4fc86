/*
 * Registers the elevator dongle through its own DeferredRegister of items in the yaum namespace,
 * separate from ItemRegistry.ITEMS. The registerItems method here must therefore also be called on
 * the mod bus for the item to appear.
 */
package com.zalretix.yaum.registry.elevatorid;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.item.ElevatorDongle;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ElevatorIdRegistry {
    public static void registerItems(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "yaum");

    /**
     * Null when enableElevatorDongle is false at class initialization. Three tooltip keys are
     * chained onto the item.
     */
    public static final RegistryObject<Item> ELEVATOR_DONGLE = YaumConfig.enableElevatorDongle ? ITEMS.register("elevator_dongle", () -> new ElevatorDongle(new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40753_)).addToolTip("item.yaum.elevator_dongle.tooltip").addToolTip("item.yaum.elevator_dongle.tooltip2").addToolTip("item.yaum.elevator_dongle.tooltip3")) : null;
}

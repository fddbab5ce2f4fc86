/*
 * Declares the mod's two menu types in a deferred register under the "yaum" namespace, and
 * registerContainer attaches it to an event bus. Unlike the blocks, neither menu type depends on a
 * config flag, so both are registered every time.
 */
package com.zalretix.yaum.registry;

import com.zalretix.yaum.block.entity.container.FanContainerMenu;
import com.zalretix.yaum.block.entity.container.XPVacContainerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerRegistry {
    public static void registerContainer(IEventBus bus) {
        CONTAINERS.register(bus);
    }

    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "yaum");
    /**
     * IForgeMenuType.create builds the menu on the client from the extra buffer data the server
     * sends when the menu is opened.
     */
    public static final RegistryObject<MenuType<FanContainerMenu>> FAN = CONTAINERS.register("fan_container", () -> IForgeMenuType.create(FanContainerMenu::new));
    public static final RegistryObject<MenuType<XPVacContainerMenu>> XP_VAC = CONTAINERS.register("xp_vac_container", () -> IForgeMenuType.create(XPVacContainerMenu::new));
}

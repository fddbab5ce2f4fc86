// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: a registered menu type.
package moze_intel.projecte.gameObjs.registration.impl;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> {
    private final RegistryObject<MenuType<CONTAINER>> type;

    ContainerTypeRegistryObject(RegistryObject<MenuType<CONTAINER>> type) { this.type = type; }

    public MenuType<CONTAINER> get() { return type.get(); }
}

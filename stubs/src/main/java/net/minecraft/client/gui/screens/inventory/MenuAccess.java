// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a screen over a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
    T getMenu();
}

// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: the base of ProjectE screens.
package moze_intel.projecte.gameObjs.gui;

import moze_intel.projecte.gameObjs.container.PEContainer;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public abstract class PEContainerScreen<T extends PEContainer> extends AbstractContainerScreen<T> {
    protected PEContainerScreen(T container, Inventory inventory, Component title) { super(container, inventory, title); }

    protected abstract ResourceLocation getTexture();
}

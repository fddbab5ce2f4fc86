// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: a ProjectE menu over an EMC block entity.
package moze_intel.projecte.gameObjs.container;

import moze_intel.projecte.gameObjs.block_entities.EmcChestBlockEntity;
import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;
import net.minecraft.world.entity.player.Inventory;

public abstract class EmcChestBlockEntityContainer<T extends EmcChestBlockEntity> extends PEContainer {
    protected final T blockEntity;

    protected EmcChestBlockEntityContainer(ContainerTypeRegistryObject<? extends EmcChestBlockEntityContainer<T>> type, int windowId, Inventory playerInv, T blockEntity) {
        super(type, windowId, playerInv);
        this.blockEntity = blockEntity;
    }
}

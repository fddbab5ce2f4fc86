// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: registers menu types whose client menu is made over the block entity at the position sent.
package moze_intel.projecte.gameObjs.registration.impl;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerTypeDeferredRegister {
    private final DeferredRegister<MenuType<?>> types;

    public ContainerTypeDeferredRegister(String modid) { types = DeferredRegister.create(ForgeRegistries.MENU_TYPES, modid); }

    public <BE extends BlockEntity, CONTAINER extends AbstractContainerMenu> ContainerTypeRegistryObject<CONTAINER> register(BlockRegistryObject<?, ?> block, Class<BE> type, IBlockEntityContainerFactory<BE, CONTAINER> factory) {
        return new ContainerTypeRegistryObject<>(types.register(block.getName(), () -> IForgeMenuType.create((id, inv, buf) -> {
            BlockEntity be = inv.f_35978_.f_19853_.m_7702_(buf.m_130135_());
            return factory.create(id, inv, type.isInstance(be) ? type.cast(be) : null);
        })));
    }

    public void register(IEventBus bus) { types.register(bus); }

    public interface IBlockEntityContainerFactory<BE extends BlockEntity, CONTAINER extends AbstractContainerMenu> {
        CONTAINER create(int windowId, Inventory inventory, BE blockEntity);
    }
}

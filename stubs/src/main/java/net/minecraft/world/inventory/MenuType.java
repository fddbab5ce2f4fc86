// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a kind of menu and how the client side makes one.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<FurnaceMenu> FURNACE = Registry.MENU.register(new ResourceLocation("furnace"),
            new MenuType<>((id, inv) -> new FurnaceMenu(id, inv, new SimpleContainer(3), new SimpleContainerData(4))));
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public T create(int id, Inventory inventory, FriendlyByteBuf data) {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(id, inventory, data) : constructor.create(id, inventory);
    }

    @Override public String toString() { return String.valueOf(Registry.MENU.m_7981_(this)); }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory);
    }
}

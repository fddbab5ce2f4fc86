// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: opens a menu on the server and, with the extra data written for it, its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.containerMenu = menu;
        Minecraft mc = Minecraft.m_91087_();
        AbstractContainerMenu clientMenu = menu.getType().create(id, mc.f_91074_.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
        mc.f_91074_.containerMenu = clientMenu;
        MenuScreens.open(clientMenu, provider.m_5446_());
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the player on the client.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }

    @Override public void m_5661_(Component message, boolean actionBar) { Minecraft.m_91087_().addMessage(message, actionBar); }
    @Override public void m_213846_(Component message) { Minecraft.m_91087_().addMessage(message, false); }
}

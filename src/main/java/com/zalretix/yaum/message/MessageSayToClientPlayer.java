/*
 * Sends a translation key from server to client, where the handler shows it to the local player as
 * a translated message. The key travels as a string and becomes a component only on the receiving
 * side. write sends translationKey, so a message built with the no-argument constructor has no key
 * to send.
 */
package com.zalretix.yaum.message;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkEvent;

public class MessageSayToClientPlayer {
    String translationKey;

    public MessageSayToClientPlayer(String translationKey) {
        this.translationKey = translationKey;
    }

    /**
     * Leaves translationKey unset.
     */
    public MessageSayToClientPlayer() {
    }

    public static MessageSayToClientPlayer read(FriendlyByteBuf buf) {
        return new MessageSayToClientPlayer(buf.m_130277_());
    }

    public static void write(MessageSayToClientPlayer message, FriendlyByteBuf buf) {
        buf.m_130070_(message.translationKey);
    }

    public static class Handler {
        public static void handle(MessageSayToClientPlayer message, Supplier<NetworkEvent.Context> context) {
            context.get().setPacketHandled(true);

            context.get().enqueueWork(() -> {
                // Copies that arrive on the server side are ignored.
                if (context.get().getDirection().getReceptionSide() == LogicalSide.CLIENT) {
                    // The local player is null when the client isn't in a world, so the message is
                    // then dropped.
                    Player player = Minecraft.m_91087_().f_91074_;
                    if(player != null) {
                        // The true argument is passed through to m_5661_ together with the
                        // translated component.
                        player.m_5661_(Component.m_237115_(message.translationKey), true);
                    }
                }
            });
        }
    }
}

/*
 * Carries a fan's position and a flag from client to server, turning the display of the fan's area
 * on or off. write and read keep the same field order: position first, then the boolean. On the
 * server the handler applies the flag only when a fan is at that position and the sender is close
 * enough to it.
 */
package com.zalretix.yaum.message;

import com.zalretix.yaum.block.entity.FanBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkEvent;

public class MessageToggleShowAreaFan {
    BlockPos pos;
    boolean showArea;

    public MessageToggleShowAreaFan(BlockPos pos, boolean showArea) {
        this.pos = pos;
        this.showArea = showArea;
    }

    public static MessageToggleShowAreaFan read(FriendlyByteBuf buf) {
        // Reads the position, then the boolean, in the order write writes them.
        return new MessageToggleShowAreaFan(buf.m_130135_(), buf.readBoolean());
    }

    public static void write(MessageToggleShowAreaFan message, FriendlyByteBuf buf) {
        buf.m_130064_(message.pos);
        buf.writeBoolean(message.showArea);
    }

    public static class Handler {
        public static void handle(MessageToggleShowAreaFan message, Supplier<NetworkEvent.Context> context) {
            // Marked handled at once; the work itself runs later on the main thread through
            // enqueueWork.
            context.get().setPacketHandled(true);

            context.get().enqueueWork(() -> {
                // A copy received on a client is ignored.
                if (context.get().getDirection().getReceptionSide() == LogicalSide.SERVER) {
                    ServerPlayer sender = context.get().getSender();
                    if (sender != null) {
                        Level level = sender.f_19853_;
                        BlockEntity blockEntity = level.m_7702_(message.pos);
                        // Only a fan within the sender's reach.
                        if (blockEntity instanceof FanBlockEntity fanBlockEntity && sender.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) <= 64.0D) {
                            // The flag is set as sent, not flipped, so a repeated message leaves
                            // the same state.
                            fanBlockEntity.setAreaShowing(message.showArea);
                        }
                    }
                }
            });
        }
    }
}

/*
 * Carries a fan's position with a new area size and depth from client to server. write and read
 * must keep the same order of fields, position then the two ints, or the values land in the wrong
 * fields. On the server the handler checks that a fan is at that position and the sender is near
 * it, then applies both values clamped to 1..9.
 */
package com.zalretix.yaum.message;

import com.zalretix.yaum.block.entity.FanBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkEvent;

public class MessageChangeAreaFan {
    BlockPos pos;
    int areaSize;
    int depth;

    public MessageChangeAreaFan(BlockPos pos, int areaSize, int depth) {
        this.pos = pos;
        this.areaSize = areaSize;
        this.depth = depth;
    }

    public static MessageChangeAreaFan read(FriendlyByteBuf buf) {
        // The two ints are read in the order write puts them, areaSize first and depth second.
        return new MessageChangeAreaFan(buf.m_130135_(), buf.readInt(), buf.readInt());
    }

    public static void write(MessageChangeAreaFan message, FriendlyByteBuf buf) {
        buf.m_130064_(message.pos);
        buf.writeInt(message.areaSize);
        buf.writeInt(message.depth);
    }

    public static class Handler {
        public static void handle(MessageChangeAreaFan message, Supplier<NetworkEvent.Context> context) {
            // Marked handled at once; the actual change runs later through enqueueWork.
            context.get().setPacketHandled(true);

            // enqueueWork defers the lambda to the main thread, so the block entity is read and
            // changed off the network thread.
            context.get().enqueueWork(() -> {
                // A copy that arrives on a client does nothing.
                if (context.get().getDirection().getReceptionSide() == LogicalSide.SERVER) {
                    ServerPlayer sender = context.get().getSender();
                    if (sender != null) {
                        Level level = sender.f_19853_;
                        BlockEntity blockEntity = level.m_7702_(message.pos);
                        // Only a fan within the sender's reach, and only the sizes the screen's buttons allow.
                        if (blockEntity instanceof FanBlockEntity fanBlockEntity && sender.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) <= 64.0D) {
                            // Example: areaSize 12 becomes 9, depth 0 becomes 1 and 5 stays 5, so
                            // no value outside 1..9 reaches the fan.
                            fanBlockEntity.setSize(Mth.m_14045_(message.areaSize, 1, 9), Mth.m_14045_(message.depth, 1, 9));
                        }
                    }
                }
            });
        }
    }
}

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
        return new MessageChangeAreaFan(buf.m_130135_(), buf.readInt(), buf.readInt());
    }

    public static void write(MessageChangeAreaFan message, FriendlyByteBuf buf) {
        buf.m_130064_(message.pos);
        buf.writeInt(message.areaSize);
        buf.writeInt(message.depth);
    }

    public static class Handler {
        public static void handle(MessageChangeAreaFan message, Supplier<NetworkEvent.Context> context) {
            context.get().setPacketHandled(true);

            context.get().enqueueWork(() -> {
                if (context.get().getDirection().getReceptionSide() == LogicalSide.SERVER) {
                    ServerPlayer sender = context.get().getSender();
                    if (sender != null) {
                        Level level = sender.f_19853_;
                        BlockEntity blockEntity = level.m_7702_(message.pos);
                        if (blockEntity instanceof FanBlockEntity fanBlockEntity) {
                            fanBlockEntity.setSize(message.areaSize, message.depth);
                        }
                    }
                }
            });
        }
    }
}

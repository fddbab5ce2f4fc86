// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the player on the server, with the actions a player performs as the game performs them.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection());
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        int id = nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(id);
    }

    @Override public void m_5661_(Component message, boolean actionBar) { Minecraft.m_91087_().addMessage(message, actionBar); }
    @Override public void m_213846_(Component message) { Minecraft.m_91087_().addMessage(message, false); }

    /** Right-click on a block: Forge's event, then the block's use (skipped when sneaking with an item),
     * then the item's use on the block, and if none of them acted, the item's use in the air. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = m_21120_(hand);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, hit.m_82425_()))) return InteractionResult.PASS;
        if (!(m_6144_() && (!m_21205_().m_41619_() || !m_21206_().m_41619_()))) {
            BlockState state = f_19853_.m_8055_(hit.m_82425_());
            InteractionResult result = state.m_60734_().m_6227_(state, f_19853_, hit.m_82425_(), this, hand, hit);
            if (result.consumesAction()) return result;
        }
        if (!stack.m_41619_() && !m_36335_().isOnCooldown(stack.m_41720_())) {
            InteractionResult result = stack.m_41720_().m_6225_(new UseOnContext(f_19853_, this, hand, stack, hit));
            if (result.consumesAction()) return result;
        }
        return useItem(hand);
    }

    /** Right-click with an item in the air. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_36335_().isOnCooldown(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(f_19853_, this, hand);
        ItemStack out = result.getObject();
        if (out != stack || out.m_41619_()) setItemInHand(hand, out.m_41619_() ? ItemStack.f_41583_ : out);
        return result.getResult();
    }

    /** Right-click on an entity. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.m_7111_(this, entity.m_20182_().m_82546_(entity.m_20182_()), hand); }

    /** Breaks a block as a player does: the harvest check, the block's removal and its break sound. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = f_19853_.m_8055_(pos);
        boolean canHarvest = state.m_60734_().canHarvestBlock(state, f_19853_, pos, this);
        boolean removed = state.m_60734_().onDestroyedByPlayer(state, f_19853_, pos, this, canHarvest, f_19853_.m_6425_(pos));
        if (removed) f_19853_.m_5594_(null, pos, state.m_60734_().getSoundType(state).getBreakSound(), SoundSource.BLOCKS, 1.0F, 0.8F);
        return removed;
    }
}

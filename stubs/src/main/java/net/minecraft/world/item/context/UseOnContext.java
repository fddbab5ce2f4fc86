// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: using an item on a block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    @Nullable private final Player player;
    private final InteractionHand hand;
    protected final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hit;
        this.level = level;
        this.itemStack = stack;
    }

    public BlockPos m_8083_() { return hitResult.m_82425_(); }
    public Direction m_43719_() { return hitResult.m_82434_(); }
    public ItemStack m_43722_() { return itemStack; }
    @Nullable public Player m_43723_() { return player; }
    public Level m_43725_() { return level; }
    public InteractionHand getHand() { return hand; }
    public Direction m_8125_() { return player == null ? Direction.NORTH : Direction.fromYRot(player.m_146908_()); }
    public float m_7074_() { return player == null ? 0.0F : player.m_146908_(); }
}

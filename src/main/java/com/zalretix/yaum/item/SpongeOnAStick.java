package com.zalretix.yaum.item;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

/**
 * A sponge on a stick: used on or into a liquid, it soaks up the liquid blocks around that spot as a
 * sponge does, and wears by one point of durability per block taken.
 */
public class SpongeOnAStick extends BaseItem {
    /**
     * The same reach as a placed sponge: 6 steps out from the spot and at most 64 blocks per use.
     */
    private static final int MAX_DISTANCE = 6;
    private static final int MAX_BLOCKS = 64;

    public SpongeOnAStick(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Fluid.ANY lets the ray stop on a liquid, so a click into water finds the water itself.
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.ANY);
        if (hitResult.m_6662_() != HitResult.Type.BLOCK || level.m_6425_(hitResult.m_82425_()).m_76178_()) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (!level.f_46443_) {
            int absorbed = absorb(level, hitResult.m_82425_());
            // Worn out, the stack shrinks and the item breaks.
            stack.m_41622_(absorbed, player, p -> {});
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Breadth-first from the clicked liquid: each liquid block reached is emptied (a waterlogged block
     * is drained) and its neighbours are searched in turn. Returns how many blocks were taken.
     */
    private int absorb(@Nonnull Level level, BlockPos origin) {
        Queue<BlockPos> queue = new ArrayDeque<>();
        Queue<Integer> distances = new ArrayDeque<>();
        queue.add(origin);
        distances.add(0);
        int absorbed = 0;
        while (!queue.isEmpty() && absorbed < MAX_BLOCKS) {
            BlockPos pos = queue.poll();
            int distance = distances.poll();
            if (level.m_6425_(pos).m_76178_()) {
                continue;
            }
            BlockState state = level.m_8055_(pos);
            if (state.m_61138_(BlockStateProperties.f_61362_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, false), 3);
            } else {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
            absorbed++;
            if (distance < MAX_DISTANCE) {
                for (Direction direction : Direction.values()) {
                    queue.add(pos.m_121945_(direction));
                    distances.add(distance + 1);
                }
            }
        }
        return absorbed;
    }
}

/*
 * On use, traces from the player and refuses, with a chat message sent only when level.f_46443_ is
 * false, if there is no block hit, the block holds fluid, or it is already the elevator block.
 * Otherwise it tries stair mode first and the drop mode second. Each mode places one elevator at
 * the click and one at the bottom it finds below. The elevator state comes from whichever
 * registered block has the path "elevator_white".
 */
package com.zalretix.yaum.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class ElevatorDongle extends BaseItem {
    public ElevatorDongle(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack usedItem = player.m_21120_(hand);
        BlockHitResult blockHitResult = m_41435_(level, player, ClipContext.Fluid.ANY);

        if (blockHitResult.m_6662_() != HitResult.Type.BLOCK) {
            if (!level.f_46443_) {
                player.m_213846_(Component.m_237113_("§cYou must be targeting a block to use this item"));
            }
            return InteractionResultHolder.m_19098_(usedItem);
        }

        BlockPos clickedOnBlockPos = blockHitResult.m_82425_();
        BlockState clickedBlockState = level.m_8055_(clickedOnBlockPos);

        if (!clickedBlockState.m_60819_().m_76178_()) {
            if (!level.f_46443_) {
                player.m_213846_(Component.m_237113_("§cYou can't use this item on a liquid block"));
            }
            return InteractionResultHolder.m_19098_(usedItem);
        }

        // A null registry lookup skips this check instead of throwing.
        if (getElevatorBlockState() != null && clickedBlockState.m_60734_() == getElevatorBlockState().m_60734_()) {
            if (!level.f_46443_) {
                player.m_213846_(Component.m_237113_("§cYou can't use this item on an elevator block"));
            }
            return InteractionResultHolder.m_19098_(usedItem);
        }

        // Stair mode is tested first, so a spot that passes both tests always gets stair
        // placement.
        if (isStairsAround(level, clickedOnBlockPos) && isStairsAround(level, clickedOnBlockPos.m_7495_())) {
            placeStairElevator(level, clickedOnBlockPos);
            // The item is not shrunk for players whose abilities flag f_35937_ is set, or when the
            // stack is ItemStack.f_41583_.
            if (!player.m_150110_().f_35937_ && usedItem != ItemStack.f_41583_) {
                usedItem.m_41774_(1);
            }
            return InteractionResultHolder.m_19090_(usedItem);
        } else if (isAirUnder(level, clickedOnBlockPos) && isAirUnder(level, clickedOnBlockPos.m_7495_())) {
            placeElevator(level, clickedOnBlockPos);
            if (!player.m_150110_().f_35937_ && usedItem != ItemStack.f_41583_) {
                usedItem.m_41774_(1);
            }
            return InteractionResultHolder.m_19090_(usedItem);
        }

        if (!level.f_46443_) {
            player.m_213846_(Component.m_237113_("§cNo stairs found around or space under the block you are targeting"));
        }
        return InteractionResultHolder.m_19098_(usedItem);
    }

    private void placeStairElevator(@NotNull Level level, BlockPos clickedOnBlockPos) {
        BlockState elevatorBlockState = getElevatorBlockState();
        if (elevatorBlockState != null) {
            // The bottom is found before the click is set, because removeStairsMiddleBlock also
            // clears the clicked block.
            BlockPos currentPos = removeStairsMiddleBlock(level, clickedOnBlockPos);
            level.m_46597_(clickedOnBlockPos, elevatorBlockState);
            level.m_46597_(currentPos, elevatorBlockState);
        }
    }

    /**
     * Walks down while stairs surround the current block or the one below it, and clears each
     * visited block. For example, with stairs beside y 70 down to y 66, it clears y 70 to y 66 and
     * returns y 65.
     */
    private BlockPos removeStairsMiddleBlock(@NotNull Level level, BlockPos clickedOnBlockPos) {
        BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos();
        currentPos.m_122190_(clickedOnBlockPos);
        while (isStairsAround(level, currentPos) || isStairsAround(level, currentPos.m_7495_())) {
            level.m_46597_(currentPos, Blocks.f_50016_.m_49966_());
            currentPos.m_122184_(0, -1, 0);
        }
        return currentPos;
    }

    private void placeElevator(@NotNull Level level, BlockPos clickedOnBlockPos) {
        BlockState elevatorBlockState = getElevatorBlockState();
        if (elevatorBlockState != null) {
            // If the block under the click already fails m_46859_, the search returns the click
            // itself, and both set calls target one position.
            BlockPos currentPos = getNextSolidBlockUnder(level, clickedOnBlockPos);
            level.m_46597_(clickedOnBlockPos, elevatorBlockState);
            level.m_46597_(currentPos, elevatorBlockState);
        }
    }

    /**
     * Example: a click at y 70 where y 69..61 pass m_46859_ and y 60 fails returns y 61. With only
     * air below, the search stops at the world's lowest Y.
     */
    private BlockPos getNextSolidBlockUnder(@NotNull Level level, BlockPos clickedOnBlockPos) {
        BlockPos blockPos = clickedOnBlockPos;
        while (blockPos.m_123342_() > level.m_141937_() && level.m_46859_(blockPos.m_7495_())) {
            blockPos = blockPos.m_7495_();
        }
        return blockPos;
    }

    private boolean isStair(BlockState state) {
        return state.m_60734_() instanceof StairBlock;
    }

    /**
     * Tests eight positions: four single offsets, and the four combinations of the m_122012_ or
     * m_122019_ offset with the m_122029_ or m_122024_ offset. The position itself is never
     * tested.
     */
    private boolean isStairsAround(Level level, BlockPos position) {
        return isStair(level.m_8055_(position.m_122012_()))
                || isStair(level.m_8055_(position.m_122019_()))
                || isStair(level.m_8055_(position.m_122029_()))
                || isStair(level.m_8055_(position.m_122024_()))
                || isStair(level.m_8055_(position.m_122012_().m_122029_()))
                || isStair(level.m_8055_(position.m_122012_().m_122024_()))
                || isStair(level.m_8055_(position.m_122019_().m_122029_()))
                || isStair(level.m_8055_(position.m_122019_().m_122024_()));
    }

    /**
     * Only the block type is compared, so any state of Blocks.f_50016_ matches.
     */
    private boolean isAirUnder(Level level, BlockPos position) {
        return level.m_8055_(position.m_7495_()).m_60734_() == Blocks.f_50016_;
    }

    @Nullable
    private BlockState getElevatorBlockState() {
        // The first entry whose path matches, ignoring case and any namespace, wins. Its default
        // state gets a BooleanProperty named "directional" set to false.
        return ForgeRegistries.BLOCKS.getEntries()
                .stream().filter(entry -> entry.getKey().m_135782_().m_135815_().equalsIgnoreCase("elevator_white"))
                .map(entry -> entry.getValue().m_49966_().m_61124_(BooleanProperty.m_61465_("directional"), false))
                .findFirst().orElse(null);
    }
}

// Stand-in for Jade (the block tooltip mod), not the real thing: the block the player is looking at.
package snownee.jade.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public record BlockAccessor(Player getPlayer, BlockState getBlockState, BlockHitResult getHitResult) implements Accessor<BlockHitResult> {
    public Block getBlock() { return getBlockState.m_60734_(); }
}

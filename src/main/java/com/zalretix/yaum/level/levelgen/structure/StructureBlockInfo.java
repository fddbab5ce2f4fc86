/*
 * Holds one queued block placement: world position, state and the Player it was queued for, plus a
 * flag that StructureBuilder.tick clears after placing it. Position, state and player are fixed at
 * construction, and the flag only goes from true to false.
 */
package com.zalretix.yaum.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class StructureBlockInfo {
	
	private final BlockPos pos;
	private final BlockState state;
	private final Player player;
	private boolean shouldBuild = true;
	
	public StructureBlockInfo(Player player, BlockPos pos, BlockState state) {
		this.player = player;
		this.pos = pos;
		this.state = state;
	}
	
	public BlockPos getPos() {
		return pos;
	}
	
	public BlockState getState() {
		return state;
	}
	
	public boolean shouldBuild() {
		return shouldBuild;
	}
	
	public boolean isPlayer(Player player) {
		return this.player.equals(player);
	}
	
	public void setBuilt() {
		shouldBuild = false;
	}
}

/*
 * Builds a roughly round platform one horizontal layer per server tick, then hands the island
 * template to the same player's StructureBuilder. A static list keeps one maker per Player object.
 * Callers fetch it with get, store the box, centre, click position and stack with
 * addStructureToBuild, and arm it with startBuilding; each later tick for that player places one
 * layer. Positions within radius - 3 of the centre (by BlockPosHelper.distanceBetween) get one
 * block, the ring out to radius gets another, and positions where m_7702_ returns non-null are
 * skipped. After the top layer the flags reset and loadIsland queues the template.
 */
package com.zalretix.yaum.level.levelgen.structure;

import com.zalretix.yaum.helper.BlockPosHelper;
import com.zalretix.yaum.helper.LogHelper;
import com.zalretix.yaum.registry.StructureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class IslandStructureMaker {
	
	/**
	 * Shared by every player; entries leave it only when get prunes them.
	 */
	private static final List<IslandStructureMaker> islandStructureMakers = new ArrayList<>();
	private final Player player;
	private AABB boundingBox = null;
	private BlockPos centerPos = null;
	/**
	 * Integer.MIN_VALUE marks that no layer has started: the first building tick replaces it with
	 * the box's f_82289_, and finishing puts it back.
	 */
	private int currentY = Integer.MIN_VALUE;
	private boolean readyToBuild = false;
	/**
	 * After a finish this stays true, so the first tick after the next startBuilding only clears
	 * it and building begins on the tick after that.
	 */
	private boolean doneBuilding = false;
	private BlockPos originalPos = null;
	private Vec3 viewVector = null;
	/**
	 * Compared by reference at the end of tick, so the default f_41583_ stack is never shrunk.
	 */
	private ItemStack itemstack = ItemStack.f_41583_;
	
	
	/**
	 * Leaves player null, which tick's null check turns into a maker that never builds; get never
	 * creates one this way.
	 */
	public IslandStructureMaker() {
		this.player = null;
	}
	
	private IslandStructureMaker(Player player) {
		this.player = player;
	}
	
	/**
	 * Returns the maker for this Player object, matched by reference, creating it and keeping it
	 * in the static list on first use. Makers of players removed from their level (logged out,
	 * respawned) are dropped first.
	 */
	public static IslandStructureMaker get(Player player) {
		islandStructureMakers.removeIf(maker -> maker.player.m_213877_());
		if(islandStructureMakers.stream().anyMatch(maker -> maker.player == player))
			return islandStructureMakers.stream().filter(maker -> maker.player == player).findFirst().get();
		IslandStructureMaker islandStructureMaker = new IslandStructureMaker(player);
		islandStructureMakers.add(islandStructureMaker);
		return islandStructureMaker;
	}
	
	/**
	 * Overwrites the stored data but leaves currentY and doneBuilding alone; the player argument
	 * is used only to read its view vector, not to change which player this maker serves.
	 */
	public void addStructureToBuild(Player player, AABB boundingBox, BlockPos centerPos, BlockPos originalPos, ItemStack itemstack) {
		this.boundingBox = boundingBox;
		this.centerPos = centerPos;
		this.originalPos = originalPos;
		// the view at the click, which the platform's centre was worked out from
		this.viewVector = player.m_20252_(1);
		this.itemstack = itemstack;
	}
	
	public void startBuilding() {
		this.readyToBuild = true;
	}
	
	public void tick(TickEvent.PlayerTickEvent event) {
		// Runs only on the server, in the END phase, when the event's player is this maker's own
		// Player object by reference and startBuilding has armed it.
		if((event.side == LogicalSide.SERVER) && (event.phase == TickEvent.Phase.END) && (player != null) && player == event.player && readyToBuild) {
			if((boundingBox != null) && !doneBuilding) {
				if(currentY == Integer.MIN_VALUE)
					currentY = (int) boundingBox.f_82289_;
				// one layer per tick: stone core with a dirt shell, narrowing over the top 5 layers
				for(int x = (int) boundingBox.f_82288_; x <= boundingBox.f_82291_; x++) {
					for(int z = (int) boundingBox.f_82290_; z <= boundingBox.f_82293_; z++) {
						BlockPos pos = new BlockPos(x, currentY, z);
						int radius;
						// Worked example with f_82292_ = 100: every layer up to y = 95 uses 85,
						// then y = 96 gives 84 and y = 100 gives 80, one less per layer.
						if(currentY < (boundingBox.f_82292_ - 5))
							radius = 85;
						else
							radius = 85 - (int) (currentY - boundingBox.f_82292_ + 5);
						// The else-if keeps a core position from also getting the outer block;
						// flag 3 is passed for both placements.
						if((BlockPosHelper.distanceBetween(pos, centerPos) <= (radius - 3)) && (event.player.f_19853_.m_7702_(pos) == null))
							event.player.f_19853_.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
						else if((BlockPosHelper.distanceBetween(pos, centerPos) <= radius) && (event.player.f_19853_.m_7702_(pos) == null))
							event.player.f_19853_.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
					}
				}
				currentY++;
				// With f_82292_ = 100, the layer at y = 100 is placed, currentY becomes 101 and
				// this branch finishes the build.
				if(currentY > (int) (boundingBox.f_82292_)) {
					doneBuilding = true;
					readyToBuild = false;
					currentY = Integer.MIN_VALUE;
					LogHelper.debug("Finished building dirt platform");
					LogHelper.debug("Starting to place structure");
					if(!event.player.f_19853_.f_46443_)
						event.player.m_5661_(Component.m_237115_("yaum.message.island_base.done"), true);
					// The stack loses one item only when loadIsland returns true, the stack is not
					// the default, and m_150110_().f_35937_ is false.
					if(loadIsland(event.player, originalPos, viewVector)) {
						if(!event.player.m_150110_().f_35937_ && !(itemstack == ItemStack.f_41583_))
							itemstack.m_41774_(1);
					}
					else if(!event.player.f_19853_.f_46443_)
						event.player.m_213846_(Component.m_237115_("yaum.message.island_dongle.fail"));
				}
			}
			else if(doneBuilding)
				doneBuilding = false;
		}
	}
	
	
	/**
	 * Hands the stored click position and view vector to this player's StructureBuilder and arms
	 * it; it returns true unconditionally.
	 */
	private boolean loadIsland(Player player, BlockPos originalPos, Vec3 viewVector) {
		StructureBuilder structureBuilder = StructureBuilder.get(player);
		structureBuilder.addStructureToBuild(player, StructureRegistry.ISLAND, originalPos, viewVector);
		structureBuilder.startBuilding();
		return true;
	}
}

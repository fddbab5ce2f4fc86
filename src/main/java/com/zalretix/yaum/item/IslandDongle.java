package com.zalretix.yaum.item;

import com.zalretix.yaum.helper.BlockPosHelper;
import com.zalretix.yaum.helper.LogHelper;
import com.zalretix.yaum.level.levelgen.structure.IslandStructureMaker;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction8;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class IslandDongle extends BaseItem {

	/**
	 * Both vectors are read only through the rotation and mirror tables below, so changing either
	 * one moves every island placed from then on.
	 */
	private static final Vec3i structureSize = new Vec3i(159, 28, 149);
	private static final Vec3i structureOffset = new Vec3i(-50, -5, 2);

	public IslandDongle(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Maps the eight look directions to a rotation and mirror pair. The size and offset methods
	 * both call this, so a change here changes the footprint and the offset together.
	 */
	public static Pair<Rotation, Mirror> getRotationAndMirrorFromViewVector(Vec3 viewVector) {
		Rotation rotation = Rotation.NONE;
		Mirror mirror = Mirror.NONE;
		Direction8 direction8 = BlockPosHelper.getDirection8FromViewVector(viewVector);
		switch (direction8) {
			case NORTH: { // Looking NORTH
				rotation = Rotation.CLOCKWISE_180;
				mirror = Mirror.NONE;
				break;
			}
			case NORTH_EAST: { // Looking NORTH and EAST
				rotation = Rotation.COUNTERCLOCKWISE_90;
				mirror = Mirror.LEFT_RIGHT;
				break;
			}
			case EAST: { // Looking EAST
				rotation = Rotation.CLOCKWISE_90;
				mirror = Mirror.LEFT_RIGHT;
				break;
			}
			case SOUTH_EAST: { // Looking SOUTH and EAST
				rotation = Rotation.NONE;
				mirror = Mirror.NONE;
				break;
			}
			case SOUTH: { // Looking SOUTH
				rotation = Rotation.NONE;
				mirror = Mirror.FRONT_BACK;
				break;
			}
			case SOUTH_WEST: { // Looking SOUTH and WEST
				rotation = Rotation.CLOCKWISE_90;
				mirror = Mirror.NONE;
				break;
			}
			case WEST: { // Looking WEST
				rotation = Rotation.COUNTERCLOCKWISE_90;
				mirror = Mirror.NONE;
				break;
			}
			case NORTH_WEST: { // Looking NORTH and WEST
				rotation = Rotation.CLOCKWISE_180;
				mirror = Mirror.FRONT_BACK;
				break;
			}
		}
		return Pair.of(rotation, mirror);
	}

	/**
	 * With NONE or CLOCKWISE_90 the mirror comes back unchanged. CLOCKWISE_180 toggles FRONT_BACK
	 * and NONE, and COUNTERCLOCKWISE_90 toggles LEFT_RIGHT and NONE. In both toggling cases a
	 * LEFT_RIGHT or FRONT_BACK input becomes the other axis.
	 */
	public static Mirror getPlacementMirror(Rotation rotation, Mirror originalMirror) {
		Mirror mirror = originalMirror;
		if(rotation == Rotation.NONE || rotation == Rotation.CLOCKWISE_180) { // change mirror along Z axis
			mirror = rotation == Rotation.CLOCKWISE_180 ? originalMirror == Mirror.FRONT_BACK ? Mirror.NONE : Mirror.FRONT_BACK : originalMirror;
		}
		if (rotation == Rotation.COUNTERCLOCKWISE_90) { // change mirror along X axis
			mirror = originalMirror == Mirror.LEFT_RIGHT ? Mirror.NONE : Mirror.LEFT_RIGHT;
		}
		return mirror;
	}

	/**
	 * Get the structure size with the rotation and mirror applied.
	 * @param viewVector The view vector of the player.
	 * @return The structure size with the rotation and mirror applied.
	 */
	public static Vec3i getStructureSizeWithRotationAndMirror(Vec3 viewVector) {
		// The result is signed: a negative component means the island extends toward decreasing
		// coordinates from the clicked block. SOUTH_EAST keeps (159, 28, 149). NORTH gives (159,
		// 28, -149). EAST gives (149, 28, 159).
		Vec3i structureSize = IslandDongle.structureSize;
		Pair<Rotation, Mirror> rotationAndMirror = getRotationAndMirrorFromViewVector(viewVector);
		if (rotationAndMirror.getFirst() == Rotation.NONE || rotationAndMirror.getFirst() == Rotation.CLOCKWISE_180) {
			structureSize = new Vec3i(
					rotationAndMirror.getSecond() == Mirror.FRONT_BACK ? -structureSize.m_123341_() : structureSize.m_123341_(),
					structureSize.m_123342_(),
					rotationAndMirror.getFirst() == Rotation.CLOCKWISE_180 ? -structureSize.m_123343_() : structureSize.m_123343_()
			);
		} else if (rotationAndMirror.getFirst() == Rotation.CLOCKWISE_90 || rotationAndMirror.getFirst() == Rotation.COUNTERCLOCKWISE_90) {
			// X and Z are swapped
			structureSize = new Vec3i(
					rotationAndMirror.getSecond() == Mirror.LEFT_RIGHT ? structureSize.m_123343_() : -structureSize.m_123343_(),
					structureSize.m_123342_(),
					rotationAndMirror.getFirst() == Rotation.CLOCKWISE_90 ? structureSize.m_123341_() : -structureSize.m_123341_()
			);
		}
		return structureSize;
	}

	// créer une fonction qui crée un nouveau vecteur à partir de structureOffset en appliquant la rotation et le mirroir
	public static Vec3i getStructureOffsetWithRotationAndMirror(Vec3 viewVector) {
		// Signed the same way as the size, so the two can be added. SOUTH_EAST keeps (-50, -5, 2).
		// NORTH gives (-50, -5, -2). EAST gives (2, -5, -50).
		Vec3i structureOffset = IslandDongle.structureOffset;
		Pair<Rotation, Mirror> rotationAndMirror = getRotationAndMirrorFromViewVector(viewVector);
		if (rotationAndMirror.getFirst() == Rotation.NONE || rotationAndMirror.getFirst() == Rotation.CLOCKWISE_180) {
			structureOffset = new Vec3i(
					rotationAndMirror.getSecond() == Mirror.FRONT_BACK ? -structureOffset.m_123341_() : structureOffset.m_123341_(),
					structureOffset.m_123342_(),
					rotationAndMirror.getFirst() == Rotation.CLOCKWISE_180 ? -structureOffset.m_123343_() : structureOffset.m_123343_()
			);
		} else if (rotationAndMirror.getFirst() == Rotation.CLOCKWISE_90 || rotationAndMirror.getFirst() == Rotation.COUNTERCLOCKWISE_90) {
			// X and Z are swapped
			structureOffset = new Vec3i(
					rotationAndMirror.getSecond() == Mirror.LEFT_RIGHT ? structureOffset.m_123343_() : -structureOffset.m_123343_(),
					structureOffset.m_123342_(),
					rotationAndMirror.getFirst() == Rotation.CLOCKWISE_90 ? structureOffset.m_123341_() : -structureOffset.m_123341_()
			);
		}
		return structureOffset;
	}

	@Override
	@NotNull
	public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
		// get the item held by the player
		ItemStack itemstack = player.m_21120_(hand);

		// check the dimension
		if (level.m_46472_() != Level.f_46428_) { // if it's not the overworld
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}

		// get the pos clicked by the player
		BlockHitResult raytraceresult = m_41435_(level, player, ClipContext.Fluid.ANY);
		if (raytraceresult.m_6662_() != HitResult.Type.BLOCK) {
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}
		BlockPos blockpos = raytraceresult.m_82425_();

		// check if the block is water and if the block above is air
		BlockState blockstate = level.m_8055_(blockpos);
		BlockState blockstateUp = level.m_8055_(blockpos.m_7494_());

		if (blockstate.m_60819_().m_76178_()) { // if there is no fluid
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}

		if (blockstate.m_60819_().m_76152_() != Fluids.f_76193_) { // if is not a water source
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}

		if (!blockstateUp.m_60795_()) { // if is not air
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}

		// The centre here must be computed exactly as in fillWater. The block validated here is
		// the one the island is later built around. Looking SOUTH_EAST, the centre is the clicked
		// block plus (159/2 - 50, 0, 149/2 + 2) = (29, 0, 76). Java division truncates toward
		// zero, so looking NORTH gives -149/2 - 2 = -76 on the third axis.
		Vec3 viewVector = player.m_20252_(1.0f);

		// get the center of the structure to build
		BlockPos centerBlockPos = blockpos.m_7918_(
				getStructureSizeWithRotationAndMirror(viewVector).m_123341_() / 2 + getStructureOffsetWithRotationAndMirror(viewVector).m_123341_(),
				0,
				getStructureSizeWithRotationAndMirror(viewVector).m_123343_() / 2 + getStructureOffsetWithRotationAndMirror(viewVector).m_123343_()
		);

		BlockState centerBlockPosState = level.m_8055_(centerBlockPos);
		if (centerBlockPosState.m_60819_().m_76178_()) { // if there is no fluid
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}

		if (centerBlockPosState.m_60819_().m_76152_() != Fluids.f_76193_) { // if is not a water source
			if (!level.f_46443_) {
				player.m_213846_(Component.m_237115_("yaum.message.island.deny"));
			}
			return InteractionResultHolder.m_19098_(itemstack);
		}

		// Duration 600 ticks is thirty seconds. The amplifier is 0, and ambient, particles and
		// icon are all off.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 600, 0, false, false, false));
		player.m_5661_(Component.m_237115_("yaum.message.island.start"), true);
		player.m_36335_().m_41524_(this.m_5456_(), 20);

		// create the structure
		fillWater(level, blockpos, viewVector, player, itemstack);

		return InteractionResultHolder.m_19090_(itemstack);
	}

	private void fillWater(Level level, BlockPos blockPos, Vec3 viewVector, Player player, ItemStack itemstack) {
		if (level instanceof ServerLevel) {

			BlockPos centerBlockPos;
			Vec3i structureOffset = getStructureOffsetWithRotationAndMirror(viewVector);
			Vec3i structureSize = getStructureSizeWithRotationAndMirror(viewVector);
			centerBlockPos = blockPos.m_7918_(structureSize.m_123341_() / 2 + structureOffset.m_123341_(), 0, structureSize.m_123343_() / 2 + structureOffset.m_123343_());

			// The footprint is padded by 20 and halved. For a size of 159, (159 + 20) / 2 = 89, so
			// the box spans centre ± 89. For 149 it spans ± 84. When a size component is negative,
			// the sign flips, and min lies on the larger-coordinate side of max.
			BlockPos min = centerBlockPos.m_7918_(-(structureSize.m_123341_() + (structureSize.m_123341_() > 0 ? 20 : -20)) / 2, -80, -(structureSize.m_123343_() + (structureSize.m_123343_() > 0 ? 20 : -20)) / 2);
			// The top of the box is 5 below the clicked level. The bottom is replaced below with
			// the lowest Y the helper finds between min and max.
			BlockPos max = centerBlockPos.m_7918_((structureSize.m_123341_() + (structureSize.m_123341_() > 0 ? 20 : -20)) / 2, -5, (structureSize.m_123343_() + (structureSize.m_123343_() > 0 ? 20 : -20)) / 2);
			// get the min Y in the area of the structure
			int minY = BlockPosHelper.getMinYAt(level, min, max);
			// get the min corner with the depth of the water
			min = new BlockPos(min.m_123341_(), minY, min.m_123343_());
			// AABB orders each pair of coordinates, so the swapped min and max from a negative
			// size still give a valid box.
			AABB aabb = new AABB(min, max);

			LogHelper.debug("Clicked block: " + blockPos);
			LogHelper.debug("Center block: " + centerBlockPos);
			LogHelper.debug("Structure size: " + structureSize);
			LogHelper.debug("Structure offset: " + structureOffset);
			LogHelper.debug("Min corner: " + min);
			LogHelper.debug("Max corner: " + max);
			LogHelper.debug("Min Y: " + minY);
			LogHelper.debug("AABB: " + aabb);


			IslandStructureMaker islandStructureMaker = IslandStructureMaker.get(player);
			islandStructureMaker.addStructureToBuild(player, aabb, centerBlockPos, blockPos, itemstack);
			islandStructureMaker.startBuilding();
		}
	}

}

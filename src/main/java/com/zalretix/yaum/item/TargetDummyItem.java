/*
 * Places a target dummy entity when the item is used on any block face except the bottom. It finds
 * the placement position, checks that the dummy's bounding box there hits no blocks or entities,
 * then on the server creates the dummy from the stack's tag, turns it toward the player, copies a
 * custom name, adds it to the world and plays a sound. The stack shrinks by one on both sides
 * whenever the space is free.
 */
package com.zalretix.yaum.item;

import com.zalretix.yaum.entity.TargetDummy;
import com.zalretix.yaum.registry.EntityRegistry;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TargetDummyItem extends BaseItem {

	public TargetDummyItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public int getMaxStackSize(ItemStack stack) {
		return 1;
	}

	@Override
	@NotNull
	public InteractionResult m_6225_(@Nonnull UseOnContext ctx) {
		Direction direction = ctx.m_43719_();
		if (direction == Direction.DOWN) {
			return InteractionResult.FAIL;
		} else {
			Level level = ctx.m_43725_();
			BlockPlaceContext blockplacecontext = new BlockPlaceContext(ctx);
			BlockPos blockpos = blockplacecontext.m_8083_();
			ItemStack stack = ctx.m_43722_();
			Vec3 vec3 = Vec3.m_82539_(blockpos);
			// The entity type's box is set at the bottom centre of the placement block, so the
			// space check matches where the dummy will stand.
			AABB aabb = EntityRegistry.TARGET_DUMMY.get().m_20680_().m_20384_(vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_());
			if (level.m_45756_(null, aabb) && level.m_45933_(null, aabb).isEmpty()) {
				if (level instanceof ServerLevel serverlevel) {
					TargetDummy dummy = EntityRegistry.TARGET_DUMMY.get().m_20655_(serverlevel, stack.m_41783_(), null, ctx.m_43723_(), blockpos, MobSpawnType.SPAWN_EGG, true, true);
					// A failed spawn returns before the stack shrinks, so no item is used up.
					if (dummy == null) {
						return InteractionResult.FAIL;
					}

					// snap the yaw to the nearest 45 degrees, facing the player
					float yaw = Mth.m_14143_((Mth.m_14177_(ctx.m_7074_() - 180) + 22.5F) / 45.0F) * 45.0F;
					dummy.m_7678_(dummy.m_20185_(), dummy.m_20186_(), dummy.m_20189_(), yaw, 0.0F);
					dummy.m_5618_(yaw);

					if (stack.m_41788_()) {
						dummy.m_6593_(stack.m_41786_());
					}

					dummy.m_20340_(false);
					serverlevel.m_47205_(dummy);
					level.m_6263_(null, dummy.m_20185_(), dummy.m_20186_(), dummy.m_20189_(), SoundEvents.f_11684_, SoundSource.BLOCKS, 0.75F, 0.8F);
					dummy.m_146852_(GameEvent.f_157810_, ctx.m_43723_());
				}

				// Runs on the client too, outside the server branch, so both sides shrink the
				// stack alike.
				stack.m_41774_(1);
				return InteractionResult.m_19078_(level.f_46443_);
			} else {
				return InteractionResult.FAIL;
			}
		}
	}
}

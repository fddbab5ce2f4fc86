/*
 * On use, traces along the player's view and needs a block hit whose fluid state passes m_76178_.
 * On a ServerLevel it then clears door blocks from a 31 by 7 by 31 box and places the
 * StructureRegistry.BASE template around the clicked block. After placement it uses up one item,
 * removes item entities near the click, lifts the player if they are too low, and plays a sound.
 * On any other level loadStructure returns false and the result is m_19100_.
 */
package com.zalretix.yaum.item;

import com.zalretix.yaum.level.levelgen.structure.templatesystem.BaseDongleStructureProcessor;
import com.zalretix.yaum.registry.StructureRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class BaseDongle extends BaseItem {

    /**
     * This size matches the door-clearing loop bounds, and the same amounts inflate the clicked
     * block's box for the item-entity sweep.
     */
    private final static Vec3i structureSize = new Vec3i(31, 7, 31);
    /**
     * Adding this offset to the click gives the corner where the template is placed, so a click at
     * (100, 64, 200) places from (85, 64, 185).
     */
    private final static Vec3i structureOffset = new Vec3i(-15, 0, -15);

    public BaseDongle(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack usedItem = player.m_21120_(hand);
        // ClipContext.Fluid.ANY lets the ray stop on fluid, and the fluid-state check below turns
        // those hits away with m_19098_.
        BlockHitResult blockHitResult = m_41435_(level, player, ClipContext.Fluid.ANY);

        if (blockHitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(usedItem);
        }

        BlockPos clickedOnBlockPos = blockHitResult.m_82425_();
        BlockState clickedBlockState = level.m_8055_(clickedOnBlockPos);

        if (!clickedBlockState.m_60819_().m_76178_()) {
            return InteractionResultHolder.m_19098_(usedItem);
        }
        Vec3 viewVector = player.m_20252_(1f);
        // Everything in this branch runs only after loadStructure succeeds, which happens on a
        // ServerLevel only.
        if (loadStructure(level, clickedOnBlockPos, viewVector)) {
            if (!player.m_150110_().f_35937_) {
                usedItem.m_41774_(1);
            }
            // Only ItemEntity instances inside the box are matched, and the player passed first is
            // excluded.
            level.m_6249_(player,
                            new AABB(clickedOnBlockPos).m_82377_(structureSize.m_123341_(), structureSize.m_123342_(), structureSize.m_123343_()),
                            entity -> entity instanceof ItemEntity)
                    .forEach(Entity::m_6074_);
            // Moves the player to two blocks above the click and keeps their X and Z. For example,
            // with a click at y 64, a player at y 65 goes to y 66.
            if (player.m_20186_() <= clickedOnBlockPos.m_123342_() + 2) {
                player.m_6027_(player.m_20185_(), clickedOnBlockPos.m_123342_() + 2, player.m_20189_());
            }
            level.m_5594_(null, clickedOnBlockPos, SoundEvents.f_12635_, player.m_5720_(), 1f, 1f);
            return InteractionResultHolder.m_19090_(usedItem);
        }
        return InteractionResultHolder.m_19100_(usedItem);
    }

    /**
     * Returns false on any non-server level and leaves every block as it is. On the server it
     * returns true once placement has been issued.
     */
    private boolean loadStructure(Level level, BlockPos blockPos, Vec3 viewVector) {
        if (level instanceof ServerLevel serverLevel) {
            // Remove doors inside the structure area before placing it
            for (int x = -15; x <= 15; x += 1) {
                for (int z = -15; z <= 15; z += 1) {
                    for (int y = 0; y <= 6; y += 1) {
                        BlockPos structureBlockPos = blockPos.m_7918_(x, y, z);
                        if (level.m_8055_(structureBlockPos).m_60734_() instanceof DoorBlock) {
                            level.m_46597_(structureBlockPos, Blocks.f_50016_.m_49966_());
                        }
                    }
                }
            }
            StructurePlaceSettings structurePlaceSettings = new StructurePlaceSettings()
                    .m_74377_(Mirror.NONE)
                    .m_74379_(Rotation.NONE)
                    .m_74392_(true);
            // init runs before INSTANCE is read, and it runs again on each use.
            BaseDongleStructureProcessor.init();
            structurePlaceSettings.m_74383_(BaseDongleStructureProcessor.INSTANCE);
            BlockPos structurePlaceBlockPos = blockPos.m_121955_(structureOffset);
            // The same corner is passed twice, and the random source is seeded from
            // serverLevel.m_7328_().
            StructureRegistry.BASE.m_230328_(serverLevel, structurePlaceBlockPos, structurePlaceBlockPos, structurePlaceSettings, RandomSource.m_216335_(serverLevel.m_7328_()), 2);
            // Replace the clicked block after the structure is placed
            level.m_46597_(blockPos, Blocks.f_49999_.m_49966_());
            return true;
        }
        return false;
    }
}

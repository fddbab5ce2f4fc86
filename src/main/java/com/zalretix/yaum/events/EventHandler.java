/*
 * Handles common-side game events for the mod's blocks and entities. ForgeBusEvents tags
 * experience orbs that appear in the block where a living entity dropped experience less than a
 * second earlier. It does this with a shared map: drop events fill it, orb spawns read it and
 * server ticks prune it. The same class also marks critical hits on target dummies, cancels
 * enderman teleports near ANTI_TP blocks and drives the per-player structure helpers each tick. It
 * lets sneaking players draw liquid experience from an XP vacuum or add upgrades to it.
 * ModBusEvents registers target dummy attributes when that entity is enabled.
 */
package com.zalretix.yaum.events;

import com.zalretix.yaum.YaumMod;
import com.zalretix.yaum.block.entity.XPVacBlockEntity;
import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.entity.TargetDummy;
import com.zalretix.yaum.helper.ExpHelper;
import com.zalretix.yaum.helper.LogHelper;
import com.zalretix.yaum.level.levelgen.structure.IslandStructureMaker;
import com.zalretix.yaum.level.levelgen.structure.StructureBuilder;
import com.zalretix.yaum.registry.BlockRegistry;
import com.zalretix.yaum.registry.EntityRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.Mod;

public class EventHandler
{

    /**
     * Returns the block the player is looking at, within reach distance
     */
    private static BlockHitResult getPlayerPOVHitResult(Level level, Player player)
    {
        // Builds a unit look vector from the two rotations, scales it by reach and ray-casts from
        // the eyes to that point.
        float rotX = player.m_146909_();
        float rotY = player.m_146908_();
        Vec3 eyePosition = player.m_146892_();
        // Degrees are converted to radians, and the extra −π on yaw and the negated pitch cosine
        // set the direction. Example: yaw 0 and pitch 0 give yawCos −1, yawSin 0, pitchCos −1 and
        // pitchSin 0, so lookX is 0, lookZ is 1 and the ray points along +Z. Pitch −90 gives
        // pitchCos 0 and pitchSin 1, so the ray points straight up.
        float yawCos = Mth.m_14089_(-rotY * ((float) Math.PI / 180F) - (float) Math.PI);
        float yawSin = Mth.m_14031_(-rotY * ((float) Math.PI / 180F) - (float) Math.PI);
        float pitchCos = -Mth.m_14089_(-rotX * ((float) Math.PI / 180F));
        float pitchSin = Mth.m_14031_(-rotX * ((float) Math.PI / 180F));
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reach = player.getReachDistance();
        // With reach 5 and the +Z example, the end point is the eye position plus (0, 0, 5).
        Vec3 endPosition = eyePosition.m_82520_(lookX * reach, pitchSin * reach, lookZ * reach);
        // OUTLINE tests blocks' outline shapes, and Fluid.ANY lets any fluid stop the ray, so
        // aiming at water returns the water.
        return level.m_45547_(
                new ClipContext(eyePosition, endPosition, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player));
    }

    @Mod.EventBusSubscriber(modid = "yaum")
    public static class ForgeBusEvents
    {
        /**
         * Maps the block position of each recent experience drop to its System.currentTimeMillis()
         * time. Entries live only until the next server tick end after they pass one second.
         */
        private static final Map<BlockPos, Long> expOrbPositions = new HashMap<>();

        @SubscribeEvent
        public static void onPlayerLoginEvent(PlayerEvent.PlayerLoggedInEvent event)
        {
        }

        //Remember where living entities drop experience so the spawned orbs can be tagged
        @SubscribeEvent
        public static void onLivingExperienceDropEvent(LivingExperienceDropEvent event)
        {
            // A second drop in the same block overwrites the time, restarting that block's window.
            expOrbPositions.put(event.getEntity().m_20183_(), System.currentTimeMillis());
        }

        @SubscribeEvent
        public static void onEntityJoinLevelEvent(EntityJoinLevelEvent event)
        {
            // Only server-side orbs: the map is filled and pruned on the server thread.
            if (event.getEntity() instanceof ExperienceOrb expOrb && !event.getLevel().f_46443_)
            {
                // The match is on the orb's own block position. Any orb appearing in a recorded
                // block within the window is tagged, and one appearing in a neighbouring block is
                // not.
                if (expOrbPositions.containsKey(expOrb.m_20183_()))
                {
                    expOrb.m_19880_().add("yaum:source_entity");
                }
            }
        }

        //Drop entries older than one second at the end of every server tick
        @SubscribeEvent
        public static void onServerTickEvent(TickEvent.ServerTickEvent event)
        {
            if (event.phase == TickEvent.Phase.END)
            {
                // Age is wall-clock time, not ticks. An entry stamped at 5000 ms survives a check
                // at 6000 (age 1000) and is removed at 6001.
                expOrbPositions.entrySet().removeIf(entry -> System.currentTimeMillis() - entry.getValue() > 1000);
            }
        }

        @SubscribeEvent
        public static void onCriticalHitEvent(CriticalHitEvent event)
        {
            if (event.getTarget() instanceof TargetDummy targetDummy)
            {
                // Either a vanilla critical or a damage modifier above 1 set by another handler
                // counts. Event 22 is broadcast through the dummy's level.
                if (event.isVanillaCritical() || event.getDamageModifier() > 1f)
                {
                    targetDummy.f_19853_.m_7605_(targetDummy, (byte) 22);
                }
            }
        }

        @SubscribeEvent
        public static void onEntityTeleportEvent(EntityTeleportEvent.EnderEntity event)
        {
            Level level = event.getEntity().f_19853_;
            // No panel can stand anywhere while the panel is switched off in the config.
            if (event.getEntity() instanceof EnderMan enderMan && BlockRegistry.ANTI_TP != null)
            {
                // Only EnderMan entities are checked. The scan covers the enderman's box widened
                // with 32 and stops at the first ANTI_TP block state, cancelling the teleport.
                level.m_45556_(enderMan.m_20191_().m_82400_(32d))
                        .filter(blockState -> blockState.m_60734_().equals(BlockRegistry.ANTI_TP.get()))
                        .findFirst().ifPresent(blockState -> event.setCanceled(true));
            }
        }

        @SubscribeEvent
        public static void onTick(TickEvent.PlayerTickEvent event)
        {
            // Runs for every player, on both sides and in both phases, with the island maker
            // updated before the structure builder.
            IslandStructureMaker.get(event.player).tick(event);
            StructureBuilder.get(event.player).tick(event);
        }


        /**
         * Sneak-using bottles or buckets on an XP vacuum fills them with its liquid experience,
         * and sneak-using upgrades inserts them into its upgrade slot
         */
        @SubscribeEvent
        public static void onPlayerInteractWithBlockEvent(PlayerInteractEvent.RightClickBlock event)
        {
            // Logging needs YaumMod.debug and the held item Items.f_42398_. It comes before the
            // side check, so it runs on client and server.
            if(YaumMod.debug && event.getItemStack().m_41720_() == Items.f_42398_)
            {
                LogHelper.debug("Player " + event.getEntity().m_7755_().getString() + " right clicked on block " + event.getPos().toString());
                LogHelper.debug("Block state: " + event.getLevel().m_8055_(event.getPos()));
            }

            // Everything below changes tanks and inventories, so it runs only where the level is
            // not client-side.
            if (event.getLevel().f_46443_) return;

            final Player player = event.getEntity();
            if (player == null) return;

            if (BlockRegistry.XP_VAC == null || event.getLevel().m_8055_(event.getPos()).m_60734_() != BlockRegistry.XP_VAC.get()) return;
            if (!player.m_6144_()) return;

            ItemStack heldItem = player.m_21120_(event.getHand());
            // An empty hand ends here, before any item branch.
            if (heldItem.m_41619_()) return;

            if(heldItem.m_41720_() == Items.f_42590_)
            {
                if (event.getLevel().m_7702_(event.getPos()) instanceof XPVacBlockEntity vacBlockEntity)
                {
                    // containsFluid needs the experience fluid with at least 200 units, and
                    // nothing happens when ExpHelper.expFluid() is empty. The drain copies the
                    // tank's own stack, so it matches what is stored exactly.
                    if (ExpHelper.expFluid().isPresent() && vacBlockEntity.tank.getFluid().containsFluid(new FluidStack(ExpHelper.expFluid().get(), 200)))
                    {
                        if(vacBlockEntity.tank.getFluidAmount() < 200) return;
                        vacBlockEntity.tank.drain(new FluidStack(vacBlockEntity.tank.getFluid(), 200), IFluidHandler.FluidAction.EXECUTE);
                        event.getLevel().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0f, 1.0f);

                        // The result item goes to the inventory if m_36054_ accepts it and is
                        // otherwise passed to m_36176_. It is handed out before the held stack
                        // shrinks.
                        if (heldItem.m_41613_() > 0 && !player.m_150109_().m_36054_(new ItemStack(Items.f_42612_)))
                        {
                            player.m_36176_(new ItemStack(Items.f_42612_), false);
                        }

                        // When m_7500_ holds, the tank still drains but the held item is not used
                        // up.
                        if (!player.m_7500_())
                        {
                            heldItem.m_41774_(1);
                        }
                        // Issued after the drain, with the vacuum's current state as both old and
                        // new state and flag 3.
                        event.getLevel().m_7260_(vacBlockEntity.m_58899_(), event.getLevel().m_8055_(vacBlockEntity.m_58899_()), event.getLevel().m_8055_(vacBlockEntity.m_58899_()), 3);
                    }
                }
            }

            if(heldItem.m_41720_() == Items.f_42446_)
            {
                if (event.getLevel().m_7702_(event.getPos()) instanceof XPVacBlockEntity vacBlockEntity)
                {
                    // Same flow as the 200-unit branch, with FluidType.BUCKET_VOLUME (1000 units)
                    // and LIQUID_EXP_BUCKET as the result.
                    if (ExpHelper.expFluid().isPresent() && vacBlockEntity.tank.getFluid().containsFluid(new FluidStack(ExpHelper.expFluid().get(), FluidType.BUCKET_VOLUME)))
                    {
                        if(vacBlockEntity.tank.getFluidAmount() < FluidType.BUCKET_VOLUME) return;
                        vacBlockEntity.tank.drain(new FluidStack(vacBlockEntity.tank.getFluid(), FluidType.BUCKET_VOLUME), IFluidHandler.FluidAction.EXECUTE);
                        event.getLevel().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11781_, SoundSource.NEUTRAL, 1.0f, 1.0f);

                        if (heldItem.m_41613_() > 0 && !player.m_150109_().m_36054_(new ItemStack(ItemRegistry.LIQUID_EXP_BUCKET.get())))
                        {
                            player.m_36176_(new ItemStack(ItemRegistry.LIQUID_EXP_BUCKET.get()), false);
                        }

                        if (!player.m_7500_())
                        {
                            heldItem.m_41774_(1);
                        }
                        event.getLevel().m_7260_(vacBlockEntity.m_58899_(), event.getLevel().m_8055_(vacBlockEntity.m_58899_()), event.getLevel().m_8055_(vacBlockEntity.m_58899_()), 3);
                    }
                }

            }

            if(heldItem.m_41720_() == ItemRegistry.XP_VAC_UPGRADE.get())
            {
                if (event.getLevel().m_7702_(event.getPos()) instanceof XPVacBlockEntity vacBlockEntity)
                {
                    ItemStack currentUpgrades = vacBlockEntity.m_8020_(0);
                    // Slot 0 holds at most 10 upgrades. Example: a slot with 7 and a hand with 5
                    // gives maxToAdd 3 and added 3, so the slot becomes 10 and the hand 2. An
                    // empty slot counts as 0, so a hand of 16 adds 10.
                    if(currentUpgrades.m_41619_() || currentUpgrades.m_41613_() < 10)
                    {
                        int count = currentUpgrades.m_41613_();
                        int maxToAdd = 10 - count;
                        int added = Math.min(heldItem.m_41613_(), maxToAdd);
                        // The slot receives a copy of the held stack with its count reset, so it
                        // takes the held item and its data.
                        ItemStack stackToInsert = heldItem.m_41777_();
                        stackToInsert.m_41764_(added + count);
                        vacBlockEntity.m_6836_(0, stackToInsert);
                        if (!player.m_7500_())
                        {
                            heldItem.m_41774_(added);
                        }
                    }
                }
            }
        }


    }

    @Mod.EventBusSubscriber(modid = "yaum", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents
    {

        @SubscribeEvent
        public static void onCreateEntityAttributes(EntityAttributeCreationEvent event)
        {
            // Same config flag as the renderer registration in ClientEventHandler.
            if(YaumConfig.enableTargetDummy)
            {
                event.put(EntityRegistry.TARGET_DUMMY.get(), TargetDummy.createAttributes().m_22265_());
            }
        }

    }
}

/*
 * Queues the blocks of a structure template, placed from a click position with rotation and mirror
 * derived from a view vector, and sets them into the world in batches on server player ticks. One
 * builder per Player object lives in a static list; IslandStructureMaker.loadIsland calls get,
 * addStructureToBuild and startBuilding in that order. addStructureToBuild runs the template
 * through StructurePlaceSettings with IslandDongleStructureProcessor, and tick places pending
 * blocks for the ticking player. Once none remain, it removes ItemEntity instances around the
 * click position, plays a sound, sends a message and empties the queue.
 */
package com.zalretix.yaum.level.levelgen.structure;

import com.zalretix.yaum.helper.LogHelper;
import com.zalretix.yaum.item.IslandDongle;
import com.zalretix.yaum.level.levelgen.structure.templatesystem.IslandDongleStructureProcessor;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "yaum")
public class StructureBuilder {

    private static final List<StructureBuilder> structureBuilders = new ArrayList<>();
    /**
     * Each entry carries its own player, and tick filters by the event's player rather than by
     * this builder's field.
     */
    private final List<StructureBlockInfo> structuresToBuild = new ArrayList<>();
    private final Player player;
    private boolean readyToBuild = false;
    private boolean doneBuilding = false;
    private BlockPos originalPos = null;
    private Vec3 viewVector = null;


    public StructureBuilder() {
        this.player = null;
    }

    private StructureBuilder(Player player) {
        this.player = player;
    }

    /**
     * Returns one builder per Player object, matched by reference and kept in the static list
     * until that player is removed from its level (logged out, respawned).
     */
    public static StructureBuilder get(Player player) {
        structureBuilders.removeIf(builder -> builder.player.m_213877_());
        if (structureBuilders.stream().anyMatch(builder -> builder.player == player)) return structureBuilders.stream().filter(builder -> builder.player == player).findFirst().get();
        StructureBuilder structureBuilder = new StructureBuilder(player);
        structureBuilders.add(structureBuilder);
        return structureBuilder;
    }

    /**
     * Appends to the queue instead of replacing it, while originalPos and viewVector are
     * overwritten; the placement origin is originalPos shifted by the offset IslandDongle derives
     * from the view vector.
     */
    public void addStructureToBuild(Player player, StructureTemplate structure, BlockPos originalPos, Vec3 viewVector) {
        this.originalPos = originalPos;
        this.viewVector = viewVector;
        Pair<Rotation, Mirror> rotationAndMirror = IslandDongle.getRotationAndMirrorFromViewVector(viewVector);
        Vec3i structureOffset = IslandDongle.getStructureOffsetWithRotationAndMirror(viewVector);
        Rotation rotation = rotationAndMirror.getFirst();
        Mirror mirror = IslandDongle.getPlacementMirror(rotation, rotationAndMirror.getSecond());
        BlockPos blockPosWOffset = originalPos.m_121955_(structureOffset);
        StructurePlaceSettings settings = new StructurePlaceSettings().m_74377_(mirror).m_74379_(rotation).m_74392_(true);
        settings.m_74383_(IslandDongleStructureProcessor.INSTANCE);
        List<StructureTemplate.StructureBlockInfo> list = settings.m_74387_(structure.f_74482_, blockPosWOffset).m_74652_();
        // queue only blocks that differ from what is already in the world
        StructureTemplate.processBlockInfos(player.m_9236_(), blockPosWOffset, blockPosWOffset, settings, list, structure).forEach(blockInfo -> {
            // Compares Block objects, not states, so a template block that matches the world's
            // block but has different properties is not queued.
            if (blockInfo.f_74676_.m_60734_() != player.m_9236_().m_8055_(blockInfo.f_74675_).m_60734_()) {
                // Mirror is applied to the processed state before rotation.
                BlockState state = blockInfo.f_74676_.m_60715_(mirror).m_60717_(rotation);
                structuresToBuild.add(new StructureBlockInfo(player, blockInfo.f_74675_, state));
            }
        });
    }

    public void startBuilding() {
        this.readyToBuild = true;
    }

    /**
     * With removeAir, entries whose state reports m_60795_ are dropped before arming.
     */
    public void startBuilding(boolean removeAir) {
        if (removeAir) structuresToBuild.removeIf(s -> s.getState().m_60795_());
        this.readyToBuild = true;
    }

    public void tick(TickEvent.PlayerTickEvent event) {
        // Unlike IslandStructureMaker.tick, there is no check that the event's player is this
        // builder's player; isPlayer on each entry does the matching.
        if ((event.side == LogicalSide.SERVER) && (event.player != null) && (event.phase == TickEvent.Phase.END)) {
            if (!structuresToBuild.isEmpty() && readyToBuild && structuresToBuild.stream().anyMatch(s -> s.shouldBuild() && s.isPlayer(event.player))) {
                // Caps a batch at 2304: with 5000 pending entries, three ticks place 2304, 2304
                // and 392.
                int next = Math.min(48 * 48, (int) structuresToBuild.stream().filter(s -> s.shouldBuild() && s.isPlayer(event.player)).count());
                structuresToBuild.stream().filter(s -> s.shouldBuild() && s.isPlayer(event.player)).limit(next).forEach(blockInfo -> {
                    event.player.f_19853_.m_7731_(blockInfo.getPos(), blockInfo.getState(), 3);
                    blockInfo.setBuilt();
                });
                // When nothing is pending for this player, the builder is marked done, and the
                // block below runs in this same tick.
                if (structuresToBuild.stream().noneMatch(s -> s.shouldBuild() && s.isPlayer(event.player))) {
                    doneBuilding = true;
                    readyToBuild = false;
                }
            }
            // The cleanup box starts as the unit box at originalPos and is passed the template's
            // rotated x and z sizes and 20 through m_82363_; every ItemEntity in it gets m_6074_.
            if (doneBuilding) {
                // remove item entities dropped in the structure area, as placed from the stored view
                event.player.f_19853_.m_6249_(event.player, new AABB(originalPos).m_82363_(IslandDongle.getStructureSizeWithRotationAndMirror(viewVector).m_123341_(), 20, IslandDongle.getStructureSizeWithRotationAndMirror(viewVector).m_123343_()), entity -> entity instanceof ItemEntity).forEach(Entity::m_6074_);
                event.player.f_19853_.m_5594_(null, originalPos, SoundEvents.f_11991_, event.player.m_5720_(), 1.0F, 1.0F);
                LogHelper.debug("Finished building island");
                if (!event.player.f_19853_.f_46443_) event.player.m_5661_(Component.m_237115_("yaum.message.island_dongle.success"), true);
                // Empties the whole queue, including any entries queued for other players.
                structuresToBuild.clear();
                doneBuilding = false;
                System.gc();
            }
        }
    }
}

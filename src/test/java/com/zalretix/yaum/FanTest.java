/*
 * Checks the fan block in the shared level. A redstone-powered fan moves mobs and dropped items
 * inside a box in front of it along its facing, and its powered state lags behind a lost signal.
 * Its area settings travel from the screen buttons and network messages into the server block
 * entity, its client copy and its saved data. Outlines are checked by rendering frames and
 * collecting the line vertices that were drawn.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.block.FanBlock;
import com.zalretix.yaum.block.entity.FanBlockEntity;
import com.zalretix.yaum.client.gui.FanGUI;
import com.zalretix.yaum.message.MessageChangeAreaFan;
import com.zalretix.yaum.message.MessageSayToClientPlayer;
import com.zalretix.yaum.registry.BlockRegistry;
import com.zalretix.yaum.registry.ItemRegistry;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FanTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    /** The player, standing three blocks east of x on a stone floor, places a fan at (x, 64, 0); it faces them, east. */
    private static FanBlockEntity place(int x) {
        // The floor spans x - 4 to x + 12, leaving room east of the fan for its reach; the player
        // starts east of the fan so that placement turns it to face them.
        Game.fill(new BlockPos(x - 4, 63, -4), new BlockPos(x + 12, 63, 4), Blocks.f_50069_.m_49966_());
        Game.player.m_7678_(x + 3.5, 64, 0.5, 90, 0);
        Game.hold(new ItemStack(ItemRegistry.FAN.get()));
        Game.useOn(new BlockPos(x, 63, 0), Direction.UP);
        // The cast gives null rather than failing if no fan entity was placed.
        return (FanBlockEntity) Game.level.m_7702_(new BlockPos(x, 64, 0));
    }

    private static Entity zombie(double x, double y, double z) {
        // The zombie is created and added at the given spot with zero rotation; tests compare its
        // later position to this start to see whether the fan moved it.
        Entity zombie = EntityType.f_20501_.create(Game.level);
        zombie.m_7678_(x, y, z, 0, 0);
        Game.level.m_7967_(zombie);
        return zombie;
    }

    private static boolean powered(BlockEntity fan) {
        // Reads POWERED from the block state currently in the level at the fan's position, the
        // property the signal tests watch.
        return Game.level.m_8055_(fan.m_58899_()).m_61143_(FanBlock.POWERED);
    }

    @Test
    void aPoweredFanBlowsAMobInItsBoxAlongItsFacingButNotThePlayerOrAnythingOutside() {
        FanBlockEntity fan = place(0);
        assertEquals(Direction.EAST, fan.m_58900_().m_61143_(FanBlock.f_52588_));
        // The first zombie stands one block east of the fan and two north of its centre line,
        // inside its box; the second stands west, behind the fan.
        Entity inBox = zombie(1.5, 64, -1.5), behind = zombie(-2.5, 64, 0.5);
        Game.tick(5);
        // Five unpowered ticks leave it exactly where it stood.
        assertEquals(1.5, inBox.m_20185_(), 1e-6);
        // A redstone block on the fan's south side powers it at once, as the next assert checks.
        Game.level.m_46597_(new BlockPos(0, 64, 1), Blocks.REDSTONE_BLOCK.m_49966_());
        assertTrue(powered(fan));
        Game.tick(5);
        // Five powered ticks carry it past x 6, over four blocks, while its y and z stay put, so
        // the push is along east only; the player, at x 3.5 on the same line, neither moves nor
        // gains any velocity.
        assertTrue(inBox.m_20185_() > 6, "zombie at " + inBox.m_20182_());
        assertEquals(-1.5, inBox.m_20189_(), 1e-6);
        assertEquals(64, inBox.m_20186_(), 1e-6);
        assertEquals(0, behind.m_20182_().distanceTo(new Vec3(-2.5, 64, 0.5)), 1e-6);
        assertEquals(0, Game.player.m_20182_().distanceTo(new Vec3(3.5, 64, 0.5)), 1e-6);
        assertEquals(0, Game.player.getDeltaMovement().length(), 1e-6);
    }

    @Test
    void losingTheSignalTurnsTheFanOffOnlyAfterFourTicksUnlessItComesBack() {
        FanBlockEntity fan = place(20);
        BlockPos source = new BlockPos(20, 64, 1);
        // Placing the source and replacing it straight away starts the countdown; three ticks
        // later the fan is still powered.
        Game.level.m_46597_(source, Blocks.REDSTONE_BLOCK.m_49966_());
        Game.level.m_46597_(source, Blocks.f_50016_.m_49966_());
        Game.tick(3);
        assertTrue(powered(fan));
        // After five ticks with the signal restored the fan is still on; removing the signal again
        // then takes exactly four ticks to turn it off, on after three and off after the fourth,
        // so the delay restarts from each loss.
        Game.level.m_46597_(source, Blocks.REDSTONE_BLOCK.m_49966_());
        Game.tick(5);
        assertTrue(powered(fan));
        Game.level.m_46597_(source, Blocks.f_50016_.m_49966_());
        Game.tick(3);
        assertTrue(powered(fan));
        Game.tick(1);
        assertFalse(powered(fan));
        // A zombie two blocks east on the fan's line is not pushed once the fan is off.
        Entity zombie = zombie(22.5, 64, 0.5);
        Game.tick(5);
        assertEquals(22.5, zombie.m_20185_(), 1e-6);
    }

    @Test
    void facingDownItPullsThingsDownAndPutsAMobStuckInAWallBackInItsColumn() {
        BlockPos pos = new BlockPos(40, 70, 0);
        // The fan is set facing down directly, with a redstone block above it, skipping placement
        // and its player-based facing.
        Game.level.m_46597_(pos, BlockRegistry.FAN.get().m_49966_().m_61124_(FanBlock.f_52588_, Direction.DOWN));
        Game.level.m_46597_(new BlockPos(40, 71, 0), Blocks.REDSTONE_BLOCK.m_49966_());
        // The mob stands on a block with its head in the one above it.
        Game.level.m_46597_(new BlockPos(41, 65, 0), Blocks.f_50069_.m_49966_());
        Game.level.m_46597_(new BlockPos(41, 67, 0), Blocks.f_50069_.m_49966_());
        // Its feet at y 66 sit between stone at 65 and 67, one block east of the fan's column; one
        // tick moves it to the column's centre, x 40.5 and z 0.5.
        Entity stuck = zombie(41.5, 66, 0.5);
        // The coal starts a block west of the column at y 68; after another tick it is below 67,
        // so it has been pulled down.
        ItemEntity item = new ItemEntity(Game.level, 39.5, 68, 0.5, new ItemStack(Items.COAL));
        Game.level.m_7967_(item);
        Game.tick(1);
        assertEquals(40.5, stuck.m_20185_(), 1e-6);
        assertEquals(0.5, stuck.m_20189_(), 1e-6);
        Game.tick(1);
        assertTrue(item.m_20186_() < 67, "item at " + item.m_20182_());
    }

    @Test
    void theScreenButtonsSetTheServerFanAndShowItsOutlinedArea() {
        FanBlockEntity fan = place(60);
        Game.tick(1);
        Game.hold(ItemStack.f_41583_);
        // Right-clicking the fan with an empty hand opens its screen on the client.
        Game.useOn(fan.m_58899_(), Direction.EAST);
        FanGUI screen = assertInstanceOf(FanGUI.class, Game.mc.screen);
        // Close, Show/Hide Area, area -, area +, depth -, depth +.
        List<Button> buttons = screen.children().stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
        // Two area + presses and one depth - press: a fresh fan's area is 5, as the message test
        // shows, so each press adds 2 and the area reaches 9; the depth ends at 4.
        buttons.get(3).onPress();
        buttons.get(3).onPress();
        buttons.get(4).onPress();
        assertEquals(9, fan.getAreaSize());
        assertEquals(4, fan.getDepth());
        assertFalse(fan.shouldShowArea());
        // Lines drawn before the area is shown are recorded so they can be removed from the later
        // set.
        List<BufferBuilder.Vertex> hidden = outlines();
        buttons.get(1).onPress();
        assertTrue(fan.shouldShowArea());

        Game.tick(1);
        // Other tests' fans may show their areas too: only this fan's lines are new.
        List<BufferBuilder.Vertex> outline = new ArrayList<>(outlines());
        outline.removeAll(hidden);
        // Twenty-four vertices are the twelve edges of one box, two ends each.
        assertEquals(24, outline.size());
        // Nine wide around the fan, four deep east of it; the stand-in draws relative to the camera.
        Vec3 camera = Game.mc.f_91063_.m_109153_().m_90583_();
        // Adding the camera position back gives world coordinates: x runs from 61, the block after
        // the fan, to 65, four deep; y runs 60 to 69 and z -4 to 5, nine blocks centred on the
        // fan's 64 and 0.
        assertSpans(outline, BufferBuilder.Vertex::x, camera.f_82479_, 61, 65);
        assertSpans(outline, BufferBuilder.Vertex::y, camera.f_82480_, 60, 69);
        assertSpans(outline, BufferBuilder.Vertex::z, camera.f_82481_, -4, 5);
        // Every line is drawn with full red, no green and full alpha.
        assertTrue(outline.stream().allMatch(v -> v.r() == 255 && v.g() == 0 && v.a() == 255));
        List<String> text = Font.drawn.stream().map(Font.Text::text).toList();
        // The frame's text shows the title, the two values and the toggle, which now reads Hide
        // Area.
        assertTrue(text.containsAll(List.of("Fan", "9", "4", "Hide Area")), text.toString());
    }

    /** Renders a frame and returns the vertices of the lines drawn. */
    private static List<BufferBuilder.Vertex> outlines() {
        // Renders first, so the draws filtered below are this frame's.
        Game.mc.renderFrame();
        return RenderSystem.draws.stream().filter(d -> d.mode() == VertexFormat.Mode.LINES).flatMap(d -> d.vertices().stream()).toList();
    }

    private static void assertSpans(List<BufferBuilder.Vertex> vertices, ToDoubleFunction<BufferBuilder.Vertex> axis, double camera, double from, double to) {
        // Takes the smallest and largest coordinate on the axis across all the vertices, shifts
        // each by the camera and compares within 0.01.
        assertEquals(from, vertices.stream().mapToDouble(axis).min().getAsDouble() + camera, 0.01);
        assertEquals(to, vertices.stream().mapToDouble(axis).max().getAsDouble() + camera, 0.01);
    }

    @Test
    void changeMessagesReachOnlyAFanAndItsSettingsSurviveSavingAndReachTheClientCopy() {
        FanBlockEntity fan = place(80);
        // Messages aimed at the block east of the fan and at the floor under it change nothing,
        // and the fan keeps its starting area of 5.
        YaumMod.sendMSGToServer(new MessageChangeAreaFan(new BlockPos(81, 64, 0), 1, 1));
        YaumMod.sendMSGToServer(new MessageChangeAreaFan(new BlockPos(80, 63, 0), 1, 1));
        assertEquals(5, fan.getAreaSize());
        // A message at the fan's own position sets area 3 and depth 7 directly; the toggle is
        // called on the server entity.
        YaumMod.sendMSGToServer(new MessageChangeAreaFan(fan.m_58899_(), 3, 7));
        fan.toggleShowArea();
        // One tick lets the update reach the client level, whose entity at the same position must
        // carry all three values.
        Game.tick(1);
        FanBlockEntity copy = (FanBlockEntity) Game.mc.f_91073_.m_7702_(fan.m_58899_());
        assertEquals(List.of(3, 7, true), List.of(copy.getAreaSize(), copy.getDepth(), copy.shouldShowArea()));
        CompoundTag saved = fan.saveWithFullMetadata();
        // Loading the saved tag into a new entity keeps the values, and saving that entity gives a
        // tag equal to the first, so no field is lost or added.
        FanBlockEntity loaded = (FanBlockEntity) BlockEntity.loadStatic(fan.m_58899_(), fan.m_58900_(), saved);
        assertEquals(List.of(3, 7, true), List.of(loaded.getAreaSize(), loaded.getDepth(), loaded.shouldShowArea()));
        assertEquals(saved, loaded.saveWithFullMetadata());
    }

    @Test
    void aSayMessageShowsTheTranslatedLineOnTheClientPlayersActionBar() {
        // The message carries a translation key; the client shows the translated text on the
        // action bar, not in chat.
        YaumMod.sendMSGToClient(new MessageSayToClientPlayer("block.yaum.fan.tooltip"), Game.player);
        assertEquals("Blows mobs and items along its facing while powered", Game.mc.overlayMessage.getString());
        assertTrue(Game.mc.chat.isEmpty());
    }
}

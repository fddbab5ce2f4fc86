/*
 * Drives target dummies through the shared game: placing them from the item, hitting them at a set
 * attack damage, then reading back what the client drew, which chat lines arrived, which synced
 * values were reset, and what was saved or dropped. Hits are checked by the colour and text of
 * drawn numbers, and the model by comparing its draw calls between frames. The DPS test sleeps in
 * real time because burst length comes from millisecond stamps, while hit numbers age only with
 * game ticks, so the two clocks are advanced separately.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.zalretix.yaum.entity.TargetDummy;
import com.zalretix.yaum.registry.EntityRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TargetDummyTest {
    /**
     * RED is the colour of plain hit numbers and CRIT that of critical ones, as the tests filter
     * them.
     */
    private static final int RED = 0xFF0000, CRIT = 14939458;

    @BeforeAll
    static void start() {
        Game.start();
    }

    /**
     * A null name returns the stack untouched; otherwise the text becomes the stack's custom name.
     */
    private static ItemStack named(ItemStack stack, String name) {
        return name == null ? stack : stack.m_41714_(Component.m_237113_(name));
    }

    /** Uses a dummy item (named, unless null) on the top of the block and returns what it placed there. */
    private static TargetDummy place(BlockPos on, String name) {
        Game.hold(named(new ItemStack(ItemRegistry.TARGET_DUMMY_ITEM.get()), name));
        // The use must consume the action and empty the hand, since one item is held. Exactly one
        // dummy must stand in the block space above the clicked block.
        assertTrue(Game.useOn(on, Direction.UP).consumesAction());
        assertTrue(Game.held().m_41619_());
        List<TargetDummy> placed = dummies(new AABB(on.m_7494_()));
        assertEquals(1, placed.size());
        return placed.get(0);
    }

    private static List<TargetDummy> dummies(AABB area) {
        return Game.level.m_45976_(TargetDummy.class, area);
    }

    /** Hits the dummy with what is in hand at the attack damage given before the weapon's bonus. */
    private static void hit(TargetDummy dummy, ItemStack weapon, double damage) {
        Game.hold(weapon);
        // Only the base value is set, so the held weapon's bonus is added on top: a diamond sword
        // at base 1 shows as 7.
        Game.player.setAttributeBaseValue(Attributes.ATTACK_DAMAGE, damage);
        Game.player.attack(dummy);
        Game.tick(1);
    }

    /** Draws a frame and returns the sorted hit numbers drawn in the colour. */
    private static List<String> hitNumbers(int colour) {
        Game.mc.renderFrame();
        // Texts are sorted as strings, so the order in which dummies were hit does not matter; a
        // two-digit number would sort before "2".
        return Font.drawn.stream().filter(t -> t.colour() == colour).map(Font.Text::text).sorted().toList();
    }

    private static List<RenderSystem.Draw> modelDraws() {
        Game.mc.renderFrame();
        // Keeps only draws that use the dummy's texture, so whole lists can be compared to tell
        // whether the model was drawn differently.
        return RenderSystem.draws.stream().filter(d -> TargetDummy.TEXTURE.equals(d.texture())).toList();
    }

    private static long data(TargetDummy dummy, net.minecraft.network.syncher.EntityDataAccessor<Long> key) {
        // Reads from the dummy's synced entity data, where the hit times are millisecond stamps.
        return dummy.getEntityData().m_135370_(key);
    }

    @Test
    void placedDummyTakesHitsThenReportsDamagePerSecondAndTheClientShowsHitNumbers() throws InterruptedException {
        // A 9 by 11 stone floor at y 63 gives both dummies ground below the spots they are placed
        // on.
        Game.fill(new BlockPos(-4, 63, -6), new BlockPos(4, 63, 4), Blocks.f_50069_.m_49966_());
        Game.player.m_7678_(3.5, 64, 2.5, 0, 0);
        TargetDummy a = place(new BlockPos(0, 63, 0), "Bob");
        assertEquals(0.0, a.m_20182_().distanceTo(new Vec3(0.5, 64, 0.5)));
        // The player stands south-east of it (looking 124 degrees round); snapped to 45, it faces them.
        assertEquals(-45.0F, a.m_146908_());
        assertEquals("Bob", a.m_7770_().getString());
        // 2500 is the maximum health, and both dummies still have all of it after every hit below.
        assertEquals(2500.0F, a.getMaxHealth());
        TargetDummy b = place(new BlockPos(0, 63, -3), null);
        Game.tick(1);
        // The model as drawn before any hit, kept so that later frames can be compared against it.
        List<RenderSystem.Draw> rest = modelDraws();
        assertFalse(rest.get(0).vertices().isEmpty());
        assertTrue(Font.drawn.stream().anyMatch(t -> t.text().equals("Bob")));

        ItemStack sword = named(new ItemStack(Items.DIAMOND_SWORD), "Excalibur");
        hit(a, sword, 1);
        hit(b, ItemStack.f_41583_, 4);
        // The sword at base 1 gives 7 on a, and fists at base 4 give 4 on b.
        assertEquals(List.of("4", "7"), hitNumbers(RED));
        assertNotEquals(rest, modelDraws());
        // The sleeps are wall-clock time: a's only hit is now 1.5 s old and b is hit again, but no
        // report comes yet.
        Thread.sleep(1500);
        hit(b, ItemStack.f_41583_, 4);
        assertTrue(Game.mc.chat.isEmpty());
        Thread.sleep(700);
        Game.tick(1);
        // After 2.2 s without a hit, a reports: one hit of 7 gives 7.00, named after the sword. b,
        // hit only 0.7 s earlier, stays quiet.
        assertEquals(List.of("DPS: 7.00 (Excalibur)"), Game.mc.chat.stream().map(Component::getString).toList());
        // The report also zeroes a's last hit time and total damage.
        assertEquals(0L, data(a, TargetDummy.LAST_HIT_TIME));
        assertEquals(0.0F, a.getEntityData().m_135370_(TargetDummy.TOTAL_DAMAGE_TAKEN));
        Thread.sleep(800);
        hit(b, ItemStack.f_41583_, 2);
        // b's third hit lands about 3 s after its first. The earlier numbers are still drawn
        // because they age by ticks, and few ticks have passed.
        assertEquals(List.of("2", "4", "4", "7"), hitNumbers(RED));
        // 4 + 4 + 2 = 10 damage over about 3 s gives roughly 3.33 in the report, named Fists for
        // the empty hand.
        float seconds = (data(b, TargetDummy.LAST_HIT_TIME) - data(b, TargetDummy.FIRST_HIT_TIME)) / 1000F;
        assertTrue(seconds > 2.9F && seconds < 3.5F, "burst of " + seconds + " s");
        Thread.sleep(2050);
        Game.tick(1);
        assertEquals(String.format("DPS: %.2f (Fists)", 10 / seconds), Game.mc.chat.get(1).getString());
        assertEquals(2, Game.mc.chat.size());
        // Reporting b also clears its first hit time, and neither dummy lost health.
        assertEquals(0L, data(b, TargetDummy.FIRST_HIT_TIME));
        assertEquals(2500.0F, a.getHealth());
        assertEquals(2500.0F, b.getHealth());

        // A hit number ages one step a game tick and expires after 20.
        Game.tick(15);
        // The 2 was added 17 ticks ago (its hit tick, one tick, then 15) and is still drawn. Six
        // more ticks take it past 20, so no numbers remain and the model is drawn as at rest.
        assertTrue(hitNumbers(RED).contains("2"));
        Game.tick(6);
        assertEquals(List.of(), hitNumbers(RED));
        assertEquals(rest, modelDraws());
        assertTrue(Game.mc.getSoundManager().played.stream().noneMatch(s -> s.m_7904_().m_135815_().equals("targetdummy.hit")));
        // Only void damage, as /kill deals it, kills a dummy.
        a.m_6074_();
        assertTrue(a.m_213877_());
    }

    @Test
    void critMarksTheHitNumberArrowsGoOneByOneBetweenBurstsAndSneakingPicksItUp() {
        Game.fill(new BlockPos(6, 63, -2), new BlockPos(14, 63, 4), Blocks.f_50069_.m_49966_());
        Game.player.m_7678_(10.5, 64, 3.5, 0, 0);
        TargetDummy dummy = place(new BlockPos(10, 63, 0), "SFan");
        dummy.m_21317_(2);
        Game.tick(1);
        Game.mc.renderFrame();
        // With m_21317_ set to 2 and one tick passed, the frame's line draws add up to 4 vertices.
        assertEquals(4, RenderSystem.draws.stream().filter(d -> d.mode() == VertexFormat.Mode.LINES).mapToInt(d -> d.vertices().size()).sum());
        // Counts ticks until the value leaves 2, giving up at 20. It must fall to 1 between 5 and
        // 15 ticks in.
        int ticks = 1;
        while (dummy.m_21234_() == 2 && ticks < 20) {
            Game.tick(1);
            ticks++;
        }
        assertEquals(1, dummy.m_21234_());
        assertTrue(ticks >= 5 && ticks <= 15, ticks + " ticks");

        // A falling player lands a critical hit of 1.5 times 2; the next hit is a plain one.
        Game.player.f_19789_ = 1.0F;
        hit(dummy, ItemStack.f_41583_, 2);
        Game.player.f_19789_ = 0.0F;
        // The critical hit is drawn as 3 in CRIT colour and the plain one after it as 2 in RED.
        // Each of the two played the dummy's hit sound.
        assertEquals(List.of("3"), hitNumbers(CRIT));
        hit(dummy, ItemStack.f_41583_, 2);
        assertEquals(List.of("2"), hitNumbers(RED));
        assertEquals(2, Game.mc.getSoundManager().played.stream().filter(s -> s.m_7904_().toString().equals("yaum:targetdummy.hit")).count());
        Game.tick(15);
        // Fifteen ticks after these hits the value is still 1.
        assertEquals(1, dummy.m_21234_());

        dummy.setBodyPose(new Rotations(5, 10, 15));
        Game.tick(1);
        // The pose reaches the client copy, found in the client level by the server entity's id.
        // It also survives saving to a tag and loading into a fresh dummy.
        TargetDummy client = (TargetDummy) Game.mc.f_91073_.getEntity(dummy.m_19879_());
        assertEquals(new Rotations(5, 10, 15), client.getBodyPose());
        CompoundTag saved = dummy.saveWithoutId(new CompoundTag());
        TargetDummy loaded = EntityRegistry.TARGET_DUMMY.get().create(Game.level);
        loaded.load(saved);
        assertEquals(new Rotations(5, 10, 15), loaded.getBodyPose());

        Game.player.setShiftKeyDown(true);
        // A sneaking interaction picks the dummy up. It is removed, and exactly one dummy item
        // lies within a block of it, still named SFan.
        assertEquals(InteractionResult.SUCCESS, Game.player.interactOn(dummy, InteractionHand.MAIN_HAND));
        Game.player.setShiftKeyDown(false);
        assertTrue(dummy.m_213877_());
        List<ItemEntity> items = Game.level.m_45976_(ItemEntity.class, new AABB(dummy.m_20183_()).m_82400_(1));
        assertEquals(1, items.size());
        assertTrue(items.get(0).getItem().m_150930_(ItemRegistry.TARGET_DUMMY_ITEM.get()));
        assertEquals("SFan", items.get(0).getItem().m_41786_().getString());
    }

    @Test
    void theItemIsKeptWhenUsedOnAnUndersideOrWhereSomethingTakesTheSpace() {
        Game.fill(new BlockPos(18, 63, -2), new BlockPos(22, 63, 4), Blocks.f_50069_.m_49966_());
        Game.player.m_7678_(20.5, 64, 3.5, 0, 0);
        Game.level.m_46597_(new BlockPos(20, 65, 0), Blocks.TORCH.m_49966_());
        // Stone at (21, 65, 0) fills head height above the spot (21, 64, 0).
        Game.level.m_46597_(new BlockPos(21, 65, 0), Blocks.f_50069_.m_49966_());
        Game.hold(new ItemStack(ItemRegistry.TARGET_DUMMY_ITEM.get()));
        // The underside of a torch on a wall (the space below is free), a spot with a block at head height,
        // the spot the player stands on.
        assertFalse(Game.useOn(new BlockPos(20, 65, 0), Direction.DOWN).consumesAction());
        assertFalse(Game.useOn(new BlockPos(21, 63, 0), Direction.UP).consumesAction());
        assertFalse(Game.useOn(new BlockPos(20, 63, 3), Direction.UP).consumesAction());
        // Every refused use leaves the single item in hand and no dummy anywhere over the floor.
        assertEquals(1, Game.held().m_41613_());
        assertTrue(dummies(new AABB(18, 63, -2, 23, 68, 5)).isEmpty());
    }
}

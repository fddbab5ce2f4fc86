/*
 * Drives the base, island and elevator dongles through one started Game. Each test places blocks,
 * aims or clicks with a dongle, then reads back blocks, the held stack, chat lines, played sounds
 * and the quads of the last drawn frame. The game is started once for the whole class, so all
 * tests share one level and one player and keep apart by working at far-apart coordinates. A quads
 * check only sees what aim has just rendered, so aim has to come before it.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zalretix.yaum.registry.ItemRegistry;
import com.zalretix.yaum.registry.elevatorid.ElevatorIdRegistry;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.SlabType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DongleTest {
    /**
     * Runs once before every test, so the level, the player and whatever it holds carry over from
     * one test to the next.
     */
    @BeforeAll
    static void start() {
        Game.start();
    }

    private static BlockState state(int x, int y, int z) {
        return Game.level.m_8055_(new BlockPos(x, y, z));
    }

    private static Block block(int x, int y, int z) {
        return state(x, y, z).m_60734_();
    }

    private static Block elevator() {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("elevatorid", "elevator_white"));
    }

    /** Each x, y, z triple holds the block. */
    private static void assertAt(Block expected, int... xyz) {
        // Walks the varargs three at a time, so one call can check many positions; a failure
        // message names the position that differed.
        for (int i = 0; i < xyz.length; i += 3) assertEquals(expected, block(xyz[i], xyz[i + 1], xyz[i + 2]), "at " + new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]));
    }

    private static boolean is(String kind, int x, int y, int z) {
        // Matches on the end of the block's registry key, so "planks" accepts any planks variant
        // and "log" any log.
        return ForgeRegistries.BLOCKS.getKey(block(x, y, z)).toString().endsWith(kind);
    }

    private static void set(int x, int y, int z, Block block) {
        Game.level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    /** Holds the item, stands looking at the point, lets the client catch up and draws a frame. */
    private static void aim(Item item, Vec3 feet, Vec3 at) {
        Game.hold(new ItemStack(item));
        Game.standAndLook(feet, at);
        Game.tick(1);
        Game.mc.renderFrame();
    }

    /** Right-clicks with the held item where the player looks; returns the chat lines it sent. */
    private static List<String> use() {
        Game.mc.chat.clear();
        Game.player.useItem(InteractionHand.MAIN_HAND);
        return Game.mc.chat.stream().map(Component::getString).toList();
    }

    /** The quads drawn in the last frame with the texture. */
    private static List<RenderSystem.Draw> quads(String texture) {
        // Compares the full texture string, so "base.png" matches yaum:textures/gui/base.png and
        // nothing else among the recorded draws.
        return RenderSystem.draws.stream().filter(d -> String.valueOf(d.texture()).equals("yaum:textures/gui/" + texture)).toList();
    }

    /** One quad with the texture was drawn, its first and third corners at these world positions. */
    private static void assertQuad(String texture, Vec3... corners) {
        assertEquals(1, quads(texture).size());
        // Checks vertices 0 and 2, two opposite corners of the quad. Each vertex is offset by a
        // position taken from Game.mc before the comparison, turning it into the world position
        // the caller gives, within 1e-3.
        for (int i = 0; i < 2; i++) {
            var v = quads(texture).get(0).vertices().get(2 * i);
            Vec3 at = Game.mc.f_91063_.m_109153_().m_90583_().m_82520_(v.x(), v.y(), v.z());
            assertTrue(corners[i].distanceTo(at) < 1e-3, corners[i] + " != " + at);
        }
    }

    private static boolean played(String sound) {
        // Matches a sound's id string, such as minecraft:block.beacon.activate, against every
        // sound the manager has recorded, not only those from the latest use.
        return Game.mc.getSoundManager().played.stream().anyMatch(s -> s.m_7904_().toString().equals(sound));
    }

    @Test
    void baseDongleShowsItsAreaThenBuildsTheBaseAroundTheClickedBlock() {
        // A grass floor at y 64 around the click at 100, 64, 100; the block set at 95, 65, 95
        // stands inside the area, and the building must clear it.
        Game.fill(new BlockPos(80, 64, 80), new BlockPos(120, 64, 120), Blocks.GRASS_BLOCK.m_49966_());
        set(95, 65, 95, Blocks.f_50154_);
        // The template's air clears its own spot in the base, not the same spot near the origin.
        set(15, 3, 15, Blocks.f_50069_);
        set(100, 67, 100, Blocks.f_50069_);
        ItemEntity dropped = new ItemEntity(Game.level, 105.5, 65, 105.5, new ItemStack(Items.COAL));
        Game.level.m_7967_(dropped);
        aim(ItemRegistry.BASE_DONGLE.get(), new Vec3(100.5, 65, 103.5), new Vec3(100.5, 65, 100.5));
        // With the player looking at 100.5, 65, 100.5, the overlay is one quad spanning 85.1 to
        // 116.1 in x and 85 to 116 in z, laid just above the top of the floor at y 65.
        assertQuad("base.png", new Vec3(85.1, 65.001, 85), new Vec3(116.1, 65.001, 116));

        // Clicks the top face of the floor block at the centre; the checks below cover the clicked
        // block, the consumed dongle, the dropped coal, the cleared spots, the player and the
        // sound.
        Game.useOn(new BlockPos(100, 64, 100), Direction.UP);
        assertAt(Blocks.f_49999_, 100, 64, 100);
        assertTrue(Game.held().m_41619_());
        assertTrue(dropped.m_213877_());
        assertAt(Blocks.f_50016_, 95, 65, 95, 100, 67, 100);
        assertAt(Blocks.f_50069_, 15, 3, 15);
        // The player stood at y 65 and ends at y 66, one block up.
        assertEquals(66, Game.player.m_20186_());
        assertTrue(played("minecraft:block.beacon.activate"));
        // One variant per kind: both oak planks alike, the dark oak planks other planks.
        assertTrue(is("planks", 98, 64, 98) && is("planks", 98, 64, 102) && is("glass", 97, 66, 97) && is("wood", 97, 65, 97) && is("log", 103, 65, 103));
        assertEquals(block(98, 64, 98), block(102, 64, 102));
        assertNotEquals(block(98, 64, 98), block(98, 64, 102));
        assertEquals(block(97, 66, 97), block(103, 66, 103));
        // The door's two halves sit at y 65 and 66 on x 100, z 97, and the checks are read from
        // the upper half.
        BlockState upper = state(100, 66, 97);
        assertTrue(upper.m_60734_() instanceof DoorBlock && block(100, 65, 97) == upper.m_60734_());
        assertEquals(DoubleBlockHalf.UPPER, upper.m_61143_(DoorBlock.f_52730_));
        assertEquals(Direction.SOUTH, upper.m_61143_(DoorBlock.f_52726_));
        assertEquals(DoorHingeSide.RIGHT, upper.m_61143_(DoorBlock.f_52728_));
        assertEquals(Direction.EAST, state(101, 65, 103).m_61143_(StairBlock.f_56841_));
        assertEquals(SlabType.TOP, state(99, 65, 103).m_61143_(SlabBlock.f_56353_));
        assertAt(Blocks.TORCH, 102, 65, 97);
    }

    @Test
    void baseDongleAndItsOverlayIgnoreWaterAndTheSky() {
        // A water surface with nothing solid near the player, who stands on it at y 65.
        Game.fill(new BlockPos(-100, 64, 0), new BlockPos(-90, 64, 10), Blocks.WATER.m_49966_());
        // Two aims, one at the water and one at the sky: neither may draw the overlay or use up
        // the single dongle.
        for (Vec3 at : List.of(new Vec3(-94.5, 65, 2.5), new Vec3(-94.5, 90, 5.5))) {
            aim(ItemRegistry.BASE_DONGLE.get(), new Vec3(-94.5, 65, 5.5), at);
            assertTrue(quads("base.png").isEmpty());
            use();
            assertEquals(1, Game.held().m_41613_());
        }
        assertAt(Blocks.WATER, -95, 64, 2, -97, 64, 0);
        // The player was not moved, unlike after a successful base build.
        assertEquals(65, Game.player.m_20186_());
    }

    @Test
    void islandDongleBuildsThePlatformALayerATickThenTheIsland() {
        // Clicked (-300, 62, -300) looking south-east: the island's centre is (-271, 62, -224), its
        // platform spans x -360..-182 and z -308..-140 from the lowest water up to y 57.
        Game.fill(new BlockPos(-360, 56, -308), new BlockPos(-182, 62, -140), Blocks.WATER.m_49966_());
        ItemEntity dropped = new ItemEntity(Game.level, -260.5, 63, -220.5, new ItemStack(Items.COAL));
        Game.level.m_7967_(dropped);
        set(79, 8, 74, Blocks.f_50069_);
        set(-271, 65, -224, Blocks.f_50069_);
        Item dongle = ItemRegistry.ISLAND_DONGLE.get();
        aim(dongle, new Vec3(-300.5, 63, -300.5), new Vec3(-299.5, 63, -299.5));
        // The overlay for a click looking south-east spans 150 blocks each way, from -346 to -196
        // in x and from -304 to -154 in z.
        assertQuad("island.png", new Vec3(-346, 63.001, -304), new Vec3(-196, 63.001, -154));

        // The click only starts the build: an overlay message, an effect on the player and a
        // cooldown on the dongle come first, and the blocks follow tick by tick.
        Game.useOn(new BlockPos(-300, 62, -300), Direction.UP);
        assertEquals("Building the island...", Game.mc.overlayMessage.getString());
        assertTrue(Game.player.hasEffect(MobEffects.f_19608_));
        assertTrue(Game.player.m_36335_().isOnCooldown(dongle));
        // Looking north while it builds changes nothing.
        Game.standAndLook(Game.player.m_20182_(), new Vec3(-300.5, 63, -310.5));
        Game.tick(1);
        // After one tick only the y 56 layer is built. It reaches 81 blocks east of the centre,
        // with one block at 78 and another at 81, water from 82 on, and y 57 still water.
        assertAt(Blocks.f_50069_, -271 + 78, 56, -224);
        assertAt(Blocks.f_50493_, -271 + 81, 56, -224);
        assertAt(Blocks.WATER, -271 + 82, 56, -224, -271, 57, -224);
        assertEquals(1, Game.held().m_41613_());

        Game.tick(1);
        // The top layer is one narrower; the template's middle stands on the centre.
        assertAt(Blocks.f_50069_, -271, 57, -224);
        // On the y 57 layer the edge block sits at 80 from the centre and water at 81, one closer
        // in than on y 56.
        assertAt(Blocks.f_50493_, -271, 57, -224 + 80, -270, 61, -223);
        assertAt(Blocks.WATER, -271, 57, -224 + 81, -271, 58, -224);
        assertAt(Blocks.GRASS_BLOCK, -271, 62, -224, -270, 62, -223);
        assertAt(Blocks.f_49999_, -271, 64, -224);
        assertAt(Blocks.TORCH, -270, 63, -223);
        assertAt(Blocks.f_50016_, -271, 65, -224);
        // The block at 79, 8, 74 is untouched: the template's blocks land only around the island's
        // centre.
        assertAt(Blocks.f_50069_, 79, 8, 74);
        assertTrue(dropped.m_213877_());
        assertEquals("The island is ready", Game.mc.overlayMessage.getString());
        assertTrue(played("minecraft:entity.player.levelup"));
        assertTrue(Game.held().m_41619_());
        Game.tick(18); // the cooldown was 20 ticks
        assertFalse(Game.player.m_36335_().isOnCooldown(dongle));

        // Looking north-east, then east: water clicked, at the island's centre, and 5 lower under the
        // platform's far corner, so the platform is one layer.
        for (int s : new int[]{-1, 1}) {
            // With s = -1 the player at x 1500 looks north-east, and with s = 1 the player at x
            // 2500 looks east. Only three water blocks are placed: the clicked one, the centre and
            // the far corner 5 lower.
            int x = 2000 + 500 * s;
            for (int[] p : new int[][]{{0, 0, 0}, {76, 0, 29}, {160, -5, 118}}) set(x + p[0], 62 + p[1], 2000 + s * p[2], Blocks.WATER);
            aim(dongle, new Vec3(x - 1.5, 63, 2001.5 - s), new Vec3(x + 0.5, 63, 2000.5));
            use();
            // Twenty ticks cover the layer-by-layer build and the 20-tick cooldown before the next
            // pass.
            Game.tick(20);
            // The template's middle stands 76 ahead and 29 aside, and its stair facing east turns with it.
            assertAt(Blocks.GRASS_BLOCK, x + 76, 62, 2000 + 29 * s);
            assertEquals(s < 0 ? Direction.NORTH : Direction.SOUTH, state(x + 76, 63, 2000 + 30 * s).m_61143_(StairBlock.f_56841_));
        }
    }

    @Test
    void aPlayerWhoLeftIsNotKeptByTheIslandBuilders() {
        // A second player joins, is ticked, then leaves the level.
        ServerPlayer other = new ServerPlayer(Game.level, "Other");
        Game.level.m_7967_(other);
        Game.tick(1);
        other.discard();
        // The weak reference is taken after discard and the last strong local is cleared, so after
        // one more tick only a reference still held elsewhere, such as by the island builders,
        // could keep the player from being collected.
        WeakReference<ServerPlayer> left = new WeakReference<>(other);
        other = null;
        Game.tick(1);
        System.gc();
        assertNull(left.get());
    }

    @Test
    void islandDongleDeniesStoneWaterUnderABlockASmallPondAndTheSky() {
        Game.fill(new BlockPos(500, 60, 500), new BlockPos(510, 62, 510), Blocks.WATER.m_49966_());
        set(503, 62, 503, Blocks.f_50069_);
        set(510, 63, 505, Blocks.f_50069_);
        // Looking west at the water under that block, the island's centre would be here.
        set(434, 62, 476, Blocks.WATER);
        Item dongle = ItemRegistry.ISLAND_DONGLE.get();
        Vec3 feet = new Vec3(502.5, 63, 502.5);
        // Pairs of feet and look-at points: a block inside the pond, water under the block at 510,
        // 63, 505, the sky, and the pond's own water, which is too small.
        List<Vec3> aims = List.of(feet, new Vec3(503.5, 63, 503.5), new Vec3(512.5, 62, 505.5), new Vec3(511, 62.5, 505.5),
                feet, new Vec3(502.5, 90, 502.5), feet, new Vec3(504.5, 63, 504.5));
        for (int i = 0; i < aims.size(); i += 2) {
            aim(dongle, aims.get(i), aims.get(i + 1));
            assertEquals(List.of("The island needs open water in the overworld"), use());
            // Three ticks give any build that had wrongly started time to change blocks before the
            // checks.
            Game.tick(3);
            assertEquals(1, Game.held().m_41613_());
            assertFalse(Game.player.m_36335_().isOnCooldown(dongle));
            // The pond's bottom layer at y 60 must still be water after every refusal.
            assertAt(Blocks.WATER, 505, 60, 505);
            // Only the last pair, looking at the pond's water, draws the island overlay; the other
            // aims find no water to show it on.
            assertEquals(i == 6 ? 1 : 0, quads("island.png").size());
        }
        // Open water, but none at the island's centre: the overlay warns in red.
        assertEquals(0, quads("island.png").get(0).vertices().get(0).g());
    }

    @Test
    void elevatorDonglePairsTheClickedBlockWithTheBottomOfADropOrOfAStairShaft() {
        Block elevator = elevator();
        set(1000, 60, 1000, Blocks.f_50069_);
        set(1000, 66, 1000, Blocks.f_50069_);
        Game.hold(new ItemStack(ElevatorIdRegistry.ELEVATOR_DONGLE.get()));
        Game.player.m_7678_(1002.5, 66, 1000.5, 0, 0);
        // Clicking the east face of the block at y 66 with a block at y 60 below: the bottom
        // elevator goes at y 61, just above the lower block, and the air between stays.
        Game.useOn(new BlockPos(1000, 66, 1000), Direction.EAST);
        assertAt(elevator, 1000, 66, 1000, 1000, 61, 1000);
        assertAt(Blocks.f_50016_, 1000, 62, 1000, 1000, 65, 1000);
        assertAt(Blocks.f_50069_, 1000, 60, 1000);
        assertTrue(Game.held().m_41619_());

        // A stone column with stairs winding around it.
        for (int y = 60; y <= 66; y++) set(1100, y, 1100, Blocks.f_50069_);
        // The stairs sit on x 1101 and switch between z 1100 and 1101 as y goes odd and even,
        // winding up beside the column from 61 to 66.
        for (int y = 61; y <= 66; y++) set(1101, y, 1100 + y % 2, Blocks.OAK_STAIRS);
        aim(ElevatorIdRegistry.ELEVATOR_DONGLE.get(), new Vec3(1098.5, 66, 1100.5), new Vec3(1100, 66.5, 1100.5));
        use();
        // The column itself becomes the shaft: elevators at y 66 and 60 and air from 61 to 65,
        // while the stairs beside it stay.
        assertAt(elevator, 1100, 66, 1100, 1100, 60, 1100);
        assertAt(Blocks.f_50016_, 1100, 61, 1100, 1100, 65, 1100);
        assertAt(Blocks.OAK_STAIRS, 1101, 61, 1101);
        assertTrue(Game.held().m_41619_());

        // Nothing but air below down to the void: the bottom elevator goes at the world's lowest Y.
        set(1300, 66, 1300, Blocks.f_50069_);
        Game.hold(new ItemStack(ElevatorIdRegistry.ELEVATOR_DONGLE.get()));
        Game.player.m_7678_(1302.5, 66, 1300.5, 0, 0);
        // The search falls through air all the way down; the ten-second limit fails the test if it
        // does not end.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Game.useOn(new BlockPos(1300, 66, 1300), Direction.EAST));
        assertAt(elevator, 1300, 66, 1300, 1300, -64, 1300);
    }

    @Test
    void elevatorDongleRefusesWaterAnElevatorTooLittleRoomAndTheSky() {
        set(1200, 66, 1200, Blocks.WATER);
        set(1200, 66, 1202, elevator());
        set(1200, 66, 1204, Blocks.f_50069_);
        set(1200, 64, 1204, Blocks.f_50069_);
        List<String> lines = List.of("on a liquid block", "on an elevator block", "No stairs found around or space under", "must be targeting a block");
        for (int i = 0; i < 4; i++) {
            // Aims 0 to 2 look at y 66.5 on z 1200.5, 1202.5 and 1204.5: the water, the elevator,
            // and the block with only one air block under it before the block at y 64. Aim 3 looks
            // up at the sky.
            aim(ElevatorIdRegistry.ELEVATOR_DONGLE.get(), new Vec3(1202.5, 66, 1202.5), new Vec3(1201, i < 3 ? 66.5 : 90, 1200.5 + 2 * i));
            List<String> said = use();
            // Each refusal sends exactly one chat line, starting with the colour code §c and
            // containing the expected reason.
            assertTrue(said.size() == 1 && said.get(0).startsWith("§c") && said.get(0).contains(lines.get(i)), said.toString());
            assertEquals(1, Game.held().m_41613_());
        }
        assertAt(Blocks.WATER, 1200, 66, 1200);
        assertAt(Blocks.f_50069_, 1200, 66, 1204);
        // Neither the elevator nor the block with too little room got a partner: the air at y 65
        // under both stays.
        assertAt(Blocks.f_50016_, 1200, 65, 1204, 1200, 65, 1202);
    }
}

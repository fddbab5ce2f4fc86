/*
 * Checks blocks and tools in the shared game: the sound muffler against recorded sounds; the
 * anti-teleport panel's placement, support and hold on endermen; the F7 overlay's crosses as drawn
 * debug lines; and the sponge on a stick drying water at a cost in durability. Each test builds at
 * its own x range, from 0 up to about 500, and places items from a chosen standing spot.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.zalretix.yaum.block.AntiTPBlock;
import com.zalretix.yaum.events.ClientEventHandler;
import com.zalretix.yaum.registry.BlockRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UtilityBlocksTest {
    private static final BlockState STONE = Blocks.f_50069_.m_49966_();

    @BeforeAll
    static void start() {
        Game.start();
    }

    /** Places a block item from where the player stands, clicking the given face. */
    private static void place(Item item, Vec3 feet, BlockPos clicked, Direction face) {
        Game.player.m_7678_(feet.f_82479_, feet.f_82480_, feet.f_82481_, 0, 0);
        Game.hold(new ItemStack(item));
        Game.useOn(clicked, face);
    }

    private static List<String> played() {
        // Full sound ids in play order, as recorded by the sound manager.
        return Game.mc.getSoundManager().played.stream().map(s -> s.m_7904_().toString()).toList();
    }

    private static EnderMan enderman(double x, double z) {
        // Creates an enderman and adds it to the level at y 64 on the given x and z.
        EnderMan enderman = EntityType.ENDERMAN.create(Game.level);
        enderman.m_7678_(x, 64, z, 0, 0);
        Game.level.m_7967_(enderman);
        return enderman;
    }

    /** The crosses of the last frame: the green of each (0 red, 255 yellow). */
    private static List<Integer> crosses() {
        Game.mc.renderFrame();
        return RenderSystem.draws.stream().filter(d -> d.mode() == VertexFormat.Mode.DEBUG_LINES)
                .map(d -> d.vertices().stream().mapToInt(BufferBuilder.Vertex::g).max().getAsInt()).toList();
    }

    @Test
    void mufflerSilencesSoundsWithinEightBlocksButNotFartherOnesOrItsOwn() {
        Game.fill(new BlockPos(-2, 63, -2), new BlockPos(22, 63, 4), STONE);
        // Clears earlier recordings so that the first one is the muffler's own place sound.
        Game.mc.getSoundManager().played.clear();
        place(ItemRegistry.SOUND_MUFFLER.get(), new Vec3(0.5, 64, 5.5), new BlockPos(0, 63, 0), Direction.UP);
        assertSame(BlockRegistry.SOUND_MUFFLER.get(), Game.level.m_8055_(new BlockPos(0, 64, 0)).m_60734_());
        assertEquals("yaum:block.sound_muffler.place", played().get(0));
        Game.tick(1);
        Game.mc.getSoundManager().played.clear();
        // Stone placed 3 blocks east of the muffler is silenced, while stone 20 blocks east is
        // heard, so only one stone sound is recorded.
        place(Items.STONE, new Vec3(3.5, 64, 5.5), new BlockPos(3, 63, 0), Direction.UP);
        place(Items.STONE, new Vec3(20.5, 64, 5.5), new BlockPos(20, 63, 0), Direction.UP);
        assertEquals(List.of("minecraft:block.stone.place"), played());
        Game.mc.getSoundManager().played.clear();
        // A second muffler's place sound and the first's break sound play beside a muffler.
        place(ItemRegistry.SOUND_MUFFLER.get(), new Vec3(0.5, 64, 5.5), new BlockPos(0, 63, 2), Direction.UP);
        Game.tick(1);
        assertTrue(Game.player.destroyBlock(new BlockPos(0, 64, 0)));
        assertEquals(List.of("yaum:block.sound_muffler.place", "yaum:block.sound_muffler.break"), played());
    }

    @Test
    void panelLeansOnTheClickedSideAndStopsEndermenWithin32BlocksFromTeleporting() {
        // panel is the air east of wall. other is the block north of panel, the one the placement
        // must not lean on.
        BlockPos wall = new BlockPos(100, 64, 0), other = new BlockPos(101, 64, -1), panel = new BlockPos(101, 64, 0);
        Game.level.m_46597_(wall, STONE);
        Game.level.m_46597_(other, STONE);
        // Looking mostly north, at the east side of the wall: the panel leans on the wall, not the block north of it.
        place(ItemRegistry.ANTI_TP.get(), new Vec3(102.5, 64, 4.5), wall, Direction.EAST);
        BlockState state = Game.level.m_8055_(panel);
        assertSame(BlockRegistry.ANTI_TP.get(), state.m_60734_());
        assertEquals(Direction.EAST, state.m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertFalse(state.m_61143_(AntiTPBlock.WATERLOGGED));

        // near stands 10 blocks east of the panel and far 50. The near one's teleport fails and it
        // stays put; the far one moves.
        EnderMan near = enderman(111.5, 0.5), far = enderman(151.5, 0.5);
        assertFalse(near.teleport());
        assertEquals("(111.5, 64.0, 0.5)", near.m_20182_().toString());
        assertTrue(far.teleport());
        assertNotEquals("(151.5, 64.0, 0.5)", far.m_20182_().toString());

        // Removing the block on another side leaves it; removing the one it leans on takes it away.
        assertTrue(Game.player.destroyBlock(other));
        assertSame(BlockRegistry.ANTI_TP.get(), Game.level.m_8055_(panel).m_60734_());
        assertTrue(Game.player.destroyBlock(wall));
        assertTrue(Game.level.m_8055_(panel).m_60795_());
        // With the panel gone, the near enderman can teleport again.
        assertTrue(near.teleport());

        // In water it is waterlogged.
        Game.level.m_46597_(wall.m_7494_(), STONE);
        Game.level.m_46597_(panel.m_7494_(), Blocks.WATER.m_49966_());
        // The water one block above the first panel spot makes the new panel waterlogged when it
        // is placed there against stone.
        place(ItemRegistry.ANTI_TP.get(), new Vec3(103.5, 65, 0.5), wall.m_7494_(), Direction.EAST);
        assertTrue(Game.level.m_8055_(panel.m_7494_()).m_61143_(AntiTPBlock.WATERLOGGED));
    }

    @Test
    void f7TogglesRedCrossesOnADarkFloorAndYellowOnesBesideATorch() {
        // A 5 by 5 floor at y 63 with a roof at y 66, the player standing in the middle at y 64.
        Game.fill(new BlockPos(298, 63, -2), new BlockPos(302, 63, 2), STONE);
        Game.fill(new BlockPos(298, 66, -2), new BlockPos(302, 66, 2), STONE);
        Game.player.m_7678_(300.5, 64, 0.5, 0, 0);
        Game.tick(1);
        assertEquals(List.of(), crosses());

        // 296 is the GLFW key code for F7. One press switches the overlay on and a second press
        // switches it off.
        Game.mc.pressKey(296);
        assertTrue(ClientEventHandler.isF7OverlayOn());
        int buffers = VertexBuffer.openBuffers;
        List<Integer> dark = crosses();
        // There is one cross for each of the 25 floor blocks, each with green 0, which is red.
        assertEquals(25, dark.size());
        // Each cross's buffer is freed once drawn.
        assertEquals(buffers, VertexBuffer.openBuffers);
        assertTrue(dark.stream().allMatch(g -> g == 0));
        // Each cross lies just above the floor's top face, relative to the camera (the player's eyes).
        BufferBuilder.Vertex v = RenderSystem.draws.stream().filter(d -> d.mode() == VertexFormat.Mode.DEBUG_LINES).findFirst().get().vertices().get(0);
        // With eye height h, the vertex sits at 64.01 - (64 + h) = 0.01 - h.
        assertEquals(64.01 - (64 + Game.player.m_20192_()), v.y(), 1e-3);

        Game.level.m_46597_(new BlockPos(302, 64, 2), Blocks.TORCH.m_49966_());
        Game.tick(1);
        List<Integer> lit = crosses();
        // The torch takes one floor spot, leaving 24 crosses, all yellow (green 255).
        assertEquals(24, lit.size());
        assertTrue(lit.stream().allMatch(g -> g == 255));

        Game.mc.pressKey(296);
        assertFalse(ClientEventHandler.isF7OverlayOn());
        assertEquals(List.of(), crosses());
    }

    /** A stone basin at x with a 3x3 pool of water (one cell a waterlogged panel); returns the stick used on it. */
    private static ItemStack useSpongeOnPool(int x, int damage) {
        // Stone fills x-2 to x+2 over y 62 and 63, then the middle 3 by 3 at y 63 becomes water.
        // This leaves a one-block rim around nine water cells.
        Game.fill(new BlockPos(x - 2, 62, -2), new BlockPos(x + 2, 63, 2), STONE);
        Game.fill(new BlockPos(x - 1, 63, -1), new BlockPos(x + 1, 63, 1), Blocks.WATER.m_49966_());
        Game.level.m_7731_(new BlockPos(x + 1, 63, 1), BlockRegistry.ANTI_TP.get().m_49966_().m_61124_(AntiTPBlock.WATERLOGGED, true), 18);
        ItemStack stick = new ItemStack(ItemRegistry.SPONGE_ON_A_STICK.get());
        // A positive damage is written into the Damage tag before use, so the stick starts worn.
        if (damage > 0) stick.getOrCreateTag().m_128405_("Damage", damage);
        Game.player.m_7678_(x + 0.5, 64, 3.5, 0, 0);
        Game.hold(stick);
        // The stick is used on the top of the stone under the pool's middle cell.
        Game.useOn(new BlockPos(x, 62, 0), Direction.UP);
        return stick;
    }

    @Test
    void spongeOnAStickEmptiesAPoolOnePointPerBlockAndBreaksWhenWornOut() {
        ItemStack stick = useSpongeOnPool(400, 0);
        // All nine cells lose their fluid, the waterlogged panel included, and the panel itself
        // stays. The stick takes 9 damage, one per cell, and remains the same stack in hand.
        BlockPos.betweenClosed(new BlockPos(399, 63, -1), new BlockPos(401, 63, 1)).forEach(p -> assertTrue(Game.level.m_6425_(p).m_76178_(), p.toString()));
        assertSame(BlockRegistry.ANTI_TP.get(), Game.level.m_8055_(new BlockPos(401, 63, 1)).m_60734_());
        assertEquals(9, stick.getDamageValue());
        assertSame(stick, Game.held());

        // Starting at 415 damage, the stick still dries the middle cell but breaks, leaving the
        // hand empty.
        useSpongeOnPool(420, 415);
        assertTrue(Game.level.m_6425_(new BlockPos(420, 63, 0)).m_76178_());
        assertTrue(Game.held().m_41619_());
    }

    @Test
    void panelNeedsASolidSideAndSpongeOnDryLandChangesNothing() {
        Game.level.m_46597_(new BlockPos(500, 63, 0), STONE);
        // With only the floor below and no block beside (500, 64, 0), the panel is not placed and
        // the item stays in hand.
        place(ItemRegistry.ANTI_TP.get(), new Vec3(500.5, 64, 3.5), new BlockPos(500, 63, 0), Direction.UP);
        assertTrue(Game.level.m_8055_(new BlockPos(500, 64, 0)).m_60795_());
        assertEquals(1, Game.held().m_41613_());

        ItemStack stick = new ItemStack(ItemRegistry.SPONGE_ON_A_STICK.get());
        Game.hold(stick);
        Game.useOn(new BlockPos(500, 63, 0), Direction.UP);
        // On dry stone the stick leaves both the block and its own damage unchanged.
        assertSame(Blocks.f_50069_, Game.level.m_8055_(new BlockPos(500, 63, 0)).m_60734_());
        assertEquals(0, stick.getDamageValue());
    }
}

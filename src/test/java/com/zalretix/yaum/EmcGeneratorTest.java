/*
 * Drives the EMC generator through the shared Game helper the way a player would. It places the
 * generator from the hand, opens its menu and shift-clicks items in, then ticks the server. It
 * then reads the stored EMC, Forge energy, menu data, rendered text and Jade tooltips. Every test
 * places its generators at its own x positions in the one shared level, so machines from different
 * tests are not side by side.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.block.entity.EmcGeneratorBlockEntity;
import com.zalretix.yaum.block.entity.container.EmcGeneratorContainer;
import com.zalretix.yaum.gui.EmcGeneratorScreen;
import com.zalretix.yaum.registry.projecte.YAUMPERegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import snownee.jade.api.ui.Element;
import snownee.jade.api.ui.IElement;
import snownee.jade.impl.WailaClientRegistration;

class EmcGeneratorTest {
    /**
     * Boots the shared level and player once for the class; every helper below reads Game.level
     * and Game.player, so nothing works before this has run.
     */
    @BeforeAll
    static void start() {
        Game.start();
    }

    /** Places a generator from the player's hand on a stone floor, the player standing 3 blocks south of it. */
    private static EmcGeneratorBlockEntity place(BlockPos pos) {
        // The floor runs from two blocks west to two east and from two north to four south, one
        // below pos, so the player's spot at z + 3.5 stands on it.
        Game.fill(pos.m_7918_(-2, -1, -2), pos.m_7918_(2, -1, 4), Blocks.f_50069_.m_49966_());
        Game.player.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 3.5, 0, 0);
        Game.hold(new ItemStack(YAUMPERegistry.EMC_GENERATOR));
        // Right-clicking the top face of the block below pos is what puts the generator at pos;
        // the type check on the returned entity fails the test if no generator appeared.
        Game.useOn(pos.m_7495_(), Direction.UP);
        return assertInstanceOf(EmcGeneratorBlockEntity.class, Game.level.m_7702_(pos));
    }

    private static IEnergyStorage energy(EmcGeneratorBlockEntity generator) {
        // Asks for energy from the top face; null comes back if the capability is absent, so a
        // caller's next call fails loudly instead of reading zero.
        return generator.getCapability(ForgeCapabilities.ENERGY, Direction.UP).orElse(null);
    }

    private static List<ItemEntity> dropsAround(BlockPos pos) {
        // Grows the block's box by one in every direction, so drops that land on a neighbouring
        // block still count.
        return Game.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1));
    }

    @Test
    void itemsPutInTheMenuBecomeStoredEmcThatGoesOutAsEnergyToTheGeneratorBeside() {
        EmcGeneratorBlockEntity generator = place(new BlockPos(0, 64, 0));
        // The iron goes into inventory slot 1 while the cobblestone is held; the menu's first 91
        // slots belong to the generator, so the shift-clicked slots 91 + 27 and 91 + 28 are those
        // two stacks, as the next two asserts confirm.
        Game.player.m_150109_().m_6836_(1, new ItemStack(Items.IRON_INGOT, 64));
        Game.hold(new ItemStack(Items.COBBLESTONE, 16));
        Game.useOn(generator.m_58899_(), Direction.SOUTH);
        EmcGeneratorContainer menu = assertInstanceOf(EmcGeneratorContainer.class, Game.player.containerMenu);
        assertInstanceOf(EmcGeneratorScreen.class, Game.mc.screen);
        assertEquals(91 + 36, menu.f_38839_.size());
        menu.clicked(91 + 27, ClickType.QUICK_MOVE, Game.player);
        menu.clicked(91 + 28, ClickType.QUICK_MOVE, Game.player);
        assertEquals(16, generator.getInput().getStackInSlot(0).m_41613_());
        assertEquals(64, generator.getInput().getStackInSlot(1).m_41613_());

        // One stack a tick, at its sell value times its count.
        Game.tick(1);
        assertTrue(generator.getInput().getStackInSlot(0).m_41619_());
        assertEquals(64, generator.getInput().getStackInSlot(1).m_41613_());
        assertEquals(16, generator.getStoredEmc());
        // Two more ticks drain the iron: 64 at 256 each adds 16384 to the earlier 16, giving
        // 16400, and the energy capability reports the same figure, one unit per EMC.
        Game.tick(2);
        assertTrue(generator.getInput().getStackInSlot(1).m_41619_());
        assertEquals(16 + 64 * 256, generator.getStoredEmc());
        assertEquals(16400, energy(generator).getEnergyStored());

        // The client player's menu is read here, so this checks that the server's data reached the
        // client copy.
        EmcGeneratorContainer shown = assertInstanceOf(EmcGeneratorContainer.class, Game.mc.f_91074_.containerMenu);
        assertEquals(Integer.MAX_VALUE, shown.maxRF.get());
        // Renders one frame so the screen's text is captured; the energy must appear with a
        // thousands separator at (140, 10).
        Game.mc.renderFrame();
        assertTrue(Font.drawn.stream().anyMatch(t -> t.text().equals("16,400 RF") && t.x() == 140 && t.y() == 10), Font.drawn::toString);

        // A second generator one block east takes all 16400 within one tick, and the first is left
        // at zero EMC and zero energy, so energy sent out is taken from the stored EMC rather than
        // copied.
        EmcGeneratorBlockEntity beside = place(new BlockPos(1, 64, 0));
        Game.tick(1);
        assertEquals(16400, energy(beside).getEnergyStored());
        assertEquals(0, generator.getStoredEmc());
        assertEquals(0, energy(generator).getEnergyStored());
    }

    @Test
    void twoReceiversTogetherTakeNoMoreEnergyThanTheEmcStored() {
        EmcGeneratorBlockEntity generator = place(new BlockPos(10, 64, 0));
        // Feeds 16 cobblestone through the west-side item handler, bypassing the menu; three ticks
        // later the generator holds 16 EMC.
        generator.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).orElse(null).insertItem(0, new ItemStack(Items.COBBLESTONE, 16), false);
        Game.tick(3);
        // Receivers go on both sides; after one tick their energy adds to exactly 16 and the
        // source is at zero, so two pushes in one tick are not each paid from the full 16.
        EmcGeneratorBlockEntity east = place(new BlockPos(11, 64, 0));
        EmcGeneratorBlockEntity west = place(new BlockPos(9, 64, 0));
        Game.tick(1);
        assertEquals(0, generator.getStoredEmc());
        assertEquals(16, energy(east).getEnergyStored() + energy(west).getEnergyStored());
    }

    @Test
    void energyANeighbourPullsOutTakesItsEmcWithIt() {
        EmcGeneratorBlockEntity generator = place(new BlockPos(50, 64, 0));
        generator.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).orElse(null).insertItem(0, new ItemStack(Items.COBBLESTONE, 16), false);
        Game.tick(3);
        // Pulling 100 from outside yields only the 16 available, and the stored EMC drops with it;
        // two further ticks add nothing, so the energy is not refilled.
        assertEquals(16, energy(generator).extractEnergy(100, false));
        assertEquals(0, generator.getStoredEmc());
        Game.tick(2);
        assertEquals(0, energy(generator).extractEnergy(100, false));
    }

    @Test
    void onlyAPickaxeHarvestsItAndBreakingItWithOneOutsideCreativeDropsTheExtraItem() {
        BlockPos pos = new BlockPos(20, 64, 0);
        place(pos);
        Game.hold(ItemStack.f_41583_);
        // With an empty hand and with the sword the harvest check is false, yet destroyBlock still
        // removes the block; the empty drop list shows that the wrong tool yields nothing.
        assertFalse(Game.player.m_36298_(Game.level.m_8055_(pos)));
        Game.hold(new ItemStack(Items.DIAMOND_SWORD));
        assertFalse(Game.player.m_36298_(Game.level.m_8055_(pos)));
        assertTrue(Game.player.destroyBlock(pos));
        assertTrue(Game.level.m_8055_(pos).m_60795_());
        assertTrue(dropsAround(pos).isEmpty());

        place(pos);
        Game.hold(new ItemStack(Items.f_42422_));
        assertTrue(Game.player.m_36298_(Game.level.m_8055_(pos)));
        // With the creative flag on, even the right tool drops nothing; the flag is switched back
        // off so the last case, and later tests, run in survival.
        Game.player.m_150110_().f_35937_ = true;
        assertTrue(Game.player.destroyBlock(pos));
        assertTrue(dropsAround(pos).isEmpty());
        Game.player.m_150110_().f_35937_ = false;

        place(pos);
        Game.hold(new ItemStack(Items.f_42422_));
        assertTrue(Game.player.destroyBlock(pos));
        // In survival the right tool drops the generator item, spawned at x 20.0 and z 0.0, the
        // block's corner rather than its centre.
        ItemEntity drop = dropsAround(pos).get(0);
        assertTrue(drop.getItem().m_150930_(YAUMPERegistry.EMC_GENERATOR.m_5456_()));
        assertEquals(20.0, drop.m_20185_());
        assertEquals(0.0, drop.m_20189_());
    }

    @Test
    void jadeShowsThePickaxeWithACheckWhileOneIsHeldAndACrossOtherwise() {
        BlockPos pos = new BlockPos(30, 64, 0);
        place(pos);
        Game.hold(new ItemStack(Items.f_42422_));
        // One tick lets the client look at the generator that placement left the player facing, so
        // the lookup has a target.
        Game.tick(1);
        WailaClientRegistration.Shown shown = WailaClientRegistration.INSTANCE.tooltipForLookedAtBlock();
        assertNotNull(shown);
        // The mod's tooltip is 118 wide here, against 100 for the plain Jade box at the end, with
        // the tool icon aligned right and the mark as the second element.
        assertEquals(118, shown.rect().getWidth());
        assertEquals(2, shown.tooltip().elements().size());
        Element icon = (Element) shown.tooltip().elements().get(0);
        assertTrue(icon.item.m_150930_(Items.f_42422_));
        assertEquals(IElement.Align.RIGHT, icon.align);
        MutableComponent mark = (MutableComponent) ((Element) shown.tooltip().elements().get(1)).text;
        assertEquals("✔", mark.getString());
        assertEquals(List.of(ChatFormatting.GREEN), mark.style());

        // With the sword held, the mark turns into a red cross after one tick; the tooltip is
        // rebuilt, so it is looked up again.
        Game.hold(new ItemStack(Items.DIAMOND_SWORD));
        Game.tick(1);
        mark = (MutableComponent) ((Element) WailaClientRegistration.INSTANCE.tooltipForLookedAtBlock().tooltip().elements().get(1)).text;
        assertEquals("✕", mark.getString());
        assertEquals(List.of(ChatFormatting.RED), mark.style());

        // Another block keeps Jade's own box and gets no lines from the mod.
        Game.standAndLook(Game.player.m_20182_(), new Vec3(30.5, 64, 2.5));
        Game.tick(1);
        shown = WailaClientRegistration.INSTANCE.tooltipForLookedAtBlock();
        assertEquals(100, shown.rect().getWidth());
        assertTrue(shown.tooltip().elements().isEmpty());
    }

    @Test
    void itemsWithoutEmcAreRefusedByTheAutomationHandlerAndTheMenuAndStayWhereTheyWere() {
        EmcGeneratorBlockEntity generator = place(new BlockPos(40, 64, 0));
        IItemHandler input = generator.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).orElse(null);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        // Refusal returns the very same stack object unchanged, so the caller keeps its item; the
        // slot stays empty and extracting from it gives nothing.
        assertSame(sword, input.insertItem(0, sword, false));
        assertEquals(1, sword.m_41613_());
        assertTrue(input.getStackInSlot(0).m_41619_());
        assertTrue(input.extractItem(0, 64, false).m_41619_());

        Game.hold(new ItemStack(Items.BAMBOO, 5));
        Game.useOn(generator.m_58899_(), Direction.SOUTH);
        // Shift-clicking the held bamboo, at 91 + 27, leaves all five in hand, and two ticks later
        // no EMC has been made.
        Game.player.containerMenu.clicked(91 + 27, ClickType.QUICK_MOVE, Game.player);
        assertEquals(5, Game.held().m_41613_());
        assertTrue(input.getStackInSlot(0).m_41619_());
        Game.tick(2);
        assertEquals(0, generator.getStoredEmc());
    }
}

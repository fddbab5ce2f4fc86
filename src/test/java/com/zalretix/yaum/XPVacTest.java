/*
 * Tests the XP vacuum with the upgrade chance set to 100 in the config file before start-up, so
 * every upgrade takes effect. Each test places a vacuum from the hand at its own x, spawns
 * experience orbs or kills a mob near it, ticks, and reads the tank through exp. One experience
 * point becomes 20 units of liquid, so 7 points give 140 and 50 give 1000. Sneak-using the vacuum
 * with items inserts upgrades or draws liquid into containers. Saving, loading and breaking are
 * checked against what the vacuum holds.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.block.XPVac;
import com.zalretix.yaum.block.entity.XPVacBlockEntity;
import com.zalretix.yaum.block.entity.container.XPVacContainerMenu;
import com.zalretix.yaum.client.gui.XPVacGUI;
import com.zalretix.yaum.helper.ExpHelper;
import com.zalretix.yaum.registry.FluidRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XPVacTest {
    @BeforeAll
    static void start() throws Exception {
        // The upgrade chance as a player would set it in the config file: 100% per upgrade.
        Game.deleteConfig();
        // The old file is removed first and the folder created, so the file holds only this entry
        // when the game starts from disk.
        Files.createDirectories(Game.CONFIG.getParent());
        Files.writeString(Game.CONFIG, "[General]\n\t\"XP-Vac Upgrade Probability\" = 100.0\n");
        Game.startWithConfigOnDisk();
    }

    /** Places a vacuum from the player's hand on a wide floor at (x, 64, 0), the player standing 3 blocks south. */
    private static XPVacBlockEntity place(int x) {
        // A 25 by 13 stone floor centred on x leaves room for orbs up to 12 blocks off.
        Game.fill(new BlockPos(x - 12, 63, -6), new BlockPos(x + 12, 63, 6), Blocks.f_50069_.m_49966_());
        Game.player.setShiftKeyDown(false);
        Game.player.m_7678_(x + 0.5, 64, 3.5, 0, 0);
        Game.hold(new ItemStack(ItemRegistry.XP_VAC.get()));
        Game.useOn(new BlockPos(x, 63, 0), Direction.UP);
        return (XPVacBlockEntity) Game.level.m_7702_(new BlockPos(x, 64, 0));
    }

    private static ExperienceOrb orb(double x, double z, int value) {
        // Orbs start at y 64.1, just above the floor top.
        ExperienceOrb orb = new ExperienceOrb(Game.level, x, 64.1, z, value);
        Game.level.m_7967_(orb);
        return orb;
    }

    private static void sneakUse(XPVacBlockEntity vac, ItemStack held) {
        // Sneaking is on only for this one use, which clicks the vacuum's south face.
        Game.player.setShiftKeyDown(true);
        Game.hold(held);
        Game.useOn(vac.m_58899_(), Direction.SOUTH);
        Game.player.setShiftKeyDown(false);
    }

    private static int exp(XPVacBlockEntity vac) {
        // Besides returning the amount, this checks that the tank holds no other fluid; an empty
        // tank counts as 0.
        FluidStack fluid = vac.tank.getFluid();
        assertTrue(fluid.isEmpty() || fluid.getFluid() == FluidRegistry.LIQUID_EXP.get());
        return fluid.getAmount();
    }

    @Test
    void vacuumTurnsNearbyOrbsIntoLiquidExperienceTakesUpgradesThroughItsMenuAndDropsThemWhenBroken() {
        XPVacBlockEntity vac = place(0);
        assertTrue(Game.held().m_41619_());
        // The vacuum faces south, toward the player standing 3 blocks south.
        assertEquals(Direction.SOUTH, vac.m_58900_().m_61143_(XPVac.FACING));
        // 5 points as one orb of 3 and a merged orb standing for two of 1, then an orb of 2: 7 points, 5 blocks away.
        ExperienceOrb.m_147082_(Game.level, new Vec3(5.5, 64.1, 0.5), 5);
        orb(0.5, 5.5, 2);
        ExperienceOrb far = orb(10.5, 0.5, 3);
        // Three orbs lie within 6 blocks of the vacuum; the one 10 blocks east does not.
        List<ExperienceOrb> near = Game.level.m_45976_(ExperienceOrb.class, new AABB(vac.m_58899_()).m_82400_(6));
        assertEquals(3, near.size());
        Game.tick(1);
        assertTrue(near.stream().allMatch(ExperienceOrb::m_213877_));
        assertFalse(far.m_213877_());
        // After one tick the near orbs are gone, and their 7 points are 140 units. The client copy
        // of the block entity shows the same amount.
        assertEquals(140, exp(vac));
        assertSame(FluidRegistry.LIQUID_EXP.get(), ExpHelper.expFluid().orElseThrow());
        assertEquals(140, ((XPVacBlockEntity) Game.mc.f_91073_.m_7702_(vac.m_58899_())).tank.getFluidAmount());

        Game.player.m_150109_().m_6836_(9, new ItemStack(ItemRegistry.XP_VAC_UPGRADE.get(), 6));
        Game.player.m_150109_().m_6836_(10, new ItemStack(ItemRegistry.XP_VAC_UPGRADE.get(), 6));
        Game.player.m_150109_().m_6836_(11, new ItemStack(Items.f_42590_));
        Game.hold(ItemStack.f_41583_);
        Game.useOn(vac.m_58899_(), Direction.SOUTH);
        XPVacContainerMenu menu = assertInstanceOf(XPVacContainerMenu.class, Game.player.containerMenu);
        XPVacGUI screen = assertInstanceOf(XPVacGUI.class, Game.mc.screen);
        assertSame(vac, menu.xpVacBlockEntity);
        assertTrue(screen.getMenu().f_38839_.get(0).m_5857_(new ItemStack(ItemRegistry.XP_VAC_UPGRADE.get())));
        // Shift-clicking menu slots 1 to 3 moves upgrades into the vacuum's slot 0 up to 10,
        // leaving 2 with the player. The Items.f_42590_ stack is not taken.
        menu.clicked(1, ClickType.QUICK_MOVE, Game.player);
        menu.clicked(2, ClickType.QUICK_MOVE, Game.player);
        menu.clicked(3, ClickType.QUICK_MOVE, Game.player);
        assertEquals(10, vac.m_8020_(0).m_41613_());
        assertEquals(2, Game.player.m_150109_().count(ItemRegistry.XP_VAC_UPGRADE.get()));
        assertEquals(1, Game.player.m_150109_().count(Items.f_42590_));
        Game.mc.renderFrame();

        assertTrue(Font.drawn.stream().anyMatch(t -> t.text().equals("XP Vacuum")));
        // Shift-clicking slot 0 returns all 10, making 12. Shift-clicking slot 2 again refills the
        // vacuum to 10.
        menu.clicked(0, ClickType.QUICK_MOVE, Game.player);
        assertEquals(12, Game.player.m_150109_().count(ItemRegistry.XP_VAC_UPGRADE.get()));
        menu.clicked(2, ClickType.QUICK_MOVE, Game.player);
        assertEquals(10, vac.m_8020_(0).m_41613_());

        // Breaking the vacuum leaves air and drops the 10 upgrades within a block of it.
        Game.player.destroyBlock(vac.m_58899_());
        assertTrue(Game.level.m_46859_(vac.m_58899_()));
        List<ItemEntity> drops = Game.level.m_45976_(ItemEntity.class, new AABB(vac.m_58899_()).m_82400_(1));
        assertEquals(10, drops.stream().filter(e -> e.getItem().m_150930_(ItemRegistry.XP_VAC_UPGRADE.get())).mapToInt(e -> e.getItem().m_41613_()).sum());
    }

    @Test
    void liquidMovesIntoANeighbouringVacuumWithinATick() {
        // The neighbour is placed first, so it ticks first; a vacuum ticking after it would hand the liquid back.
        XPVacBlockEntity neighbour = place(40);
        XPVacBlockEntity vac = place(41);
        // In reach of the second vacuum only.
        orb(49.7, 0.5, 4);
        Game.tick(1);
        assertEquals(0, exp(vac));
        assertEquals(80, exp(neighbour));
    }

    @Test
    void anUpgradeFillsAKilledMobsOrbsTwiceAndOtherOrbsOnce() {
        XPVacBlockEntity vac = place(80);
        sneakUse(vac, new ItemStack(ItemRegistry.XP_VAC_UPGRADE.get()));
        assertEquals(1, vac.m_8020_(0).m_41613_());
        Zombie zombie = EntityType.f_20501_.create(Game.level);
        zombie.m_7678_(84.5, 64, 0.5, 0, 0);
        Game.level.m_7967_(zombie);
        Game.player.setAttributeBaseValue(Attributes.ATTACK_DAMAGE, 100);
        Game.player.attack(zombie);
        // The kill drops orbs worth 5 points in all (value times merged count). With one upgrade
        // they fill 5 × 20 × 2 = 200.
        assertEquals(5, Game.level.m_45976_(ExperienceOrb.class, new AABB(zombie.m_20183_())).stream().mapToInt(o -> o.f_20770_ * o.getCount()).sum());
        Game.tick(1);
        assertEquals(200, exp(vac));
        // A plain orb of 5 adds 100, counted once, for 300.
        orb(80.5, 4.5, 5);
        Game.tick(1);
        assertEquals(300, exp(vac));
    }

    @Test
    void sneakUsingFillsBottlesAndBucketsAndInsertsUpToTenUpgradesWhichSurviveSaving() {
        XPVacBlockEntity vac = place(120);
        // Clears the inventory so counts of filled items start from zero.
        Game.player.m_150109_().m_6211_();
        orb(120.5, 3.5, 50);
        Game.tick(1);
        assertEquals(1000, exp(vac));

        // Of 12 upgrades, 10 go in and 2 stay in hand.
        sneakUse(vac, new ItemStack(ItemRegistry.XP_VAC_UPGRADE.get(), 12));
        assertEquals(10, vac.m_8020_(0).m_41613_());
        assertEquals(2, Game.held().m_41613_());
        // A full slot takes no more.
        sneakUse(vac, Game.held());
        assertEquals(2, Game.held().m_41613_());
        assertEquals(10, vac.m_8020_(0).m_41613_());

        // One Items.f_42590_ takes 200 units, bringing 1000 down to 800, and one Items.f_42612_
        // appears in the inventory.
        sneakUse(vac, new ItemStack(Items.f_42590_));
        assertEquals(800, exp(vac));
        assertTrue(Game.held().m_41619_());
        assertEquals(1, Game.player.m_150109_().count(Items.f_42612_));

        // Saving and loading keep the 800 units and the 10 upgrades, and the reloaded entity saves
        // an identical tag.
        CompoundTag saved = vac.saveWithFullMetadata();
        XPVacBlockEntity loaded = (XPVacBlockEntity) BlockEntity.loadStatic(vac.m_58899_(), vac.m_58900_(), saved);
        assertEquals(800, exp(loaded));
        assertEquals(10, loaded.m_8020_(0).m_41613_());
        assertEquals(saved, loaded.saveWithFullMetadata());

        // 10 more points bring the tank back to 1000. The Items.f_42446_ then empties it entirely
        // into one liquid experience bucket.
        orb(120.5, 3.5, 10);
        Game.tick(1);
        sneakUse(vac, new ItemStack(Items.f_42446_));
        assertEquals(0, exp(vac));
        assertTrue(Game.held().m_41619_());
        assertEquals(1, Game.player.m_150109_().count(ItemRegistry.LIQUID_EXP_BUCKET.get()));
    }

    @Test
    void aBottleOrBucketOnTooLittleLiquidStaysAsItWas() {
        XPVacBlockEntity vac = place(160);
        Game.player.m_150109_().m_6211_();
        // On an empty tank nothing is taken and the stack stays as it was.
        sneakUse(vac, new ItemStack(Items.f_42590_));
        assertEquals(1, Game.held().m_41613_());
        assertTrue(vac.tank.getFluid().isEmpty());
        orb(160.5, 3.5, 5);
        Game.tick(1);
        // 100 units is less than the 200 one Items.f_42590_ takes and the 1000 an Items.f_42446_
        // takes, so neither use changes anything.
        sneakUse(vac, new ItemStack(Items.f_42590_));
        sneakUse(vac, new ItemStack(Items.f_42446_));
        assertEquals(100, exp(vac));
        assertEquals(1, Game.held().m_41613_());
        assertEquals(0, Game.player.m_150109_().count(Items.f_42612_) + Game.player.m_150109_().count(ItemRegistry.LIQUID_EXP_BUCKET.get()));
    }
}

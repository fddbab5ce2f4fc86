/*
 * Runs the ten and hundred times furnaces as placed blocks fed from a chest on the west, with
 * results going into a chest or other block on the east, ticking the server and counting what
 * arrives. The timings follow from the usual 200-tick smelt divided by ten or a hundred. Further
 * tests cover the experience paid when results are taken, saving and loading of burn and cook
 * progress, refused inputs and fuels, and a data pack recipe with a short cook time.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.block.entity.HundredXFurnaceBlockEntity;
import com.zalretix.yaum.registry.ItemRegistry;
import com.zalretix.yaum.registry.projecte.YAUMPERegistry;

import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.startup.JeiStarter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FurnaceTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    /** Places the furnace item on the floor at x (facing the player to the south), with a chest west of it. */
    private static AbstractFurnaceBlockEntity place(int x, Item furnace, ItemStack... input) {
        // The floor runs from z -2 to 4, so the player's spot at z 3.5, south of the furnace,
        // stands on it; the furnace placed there faces that player, south.
        Game.fill(new BlockPos(x - 2, 63, -2), new BlockPos(x + 2, 63, 4), Blocks.f_50069_.m_49966_());
        Game.player.m_7678_(x + 0.5, 64, 3.5, 0, 0);
        Game.hold(new ItemStack(furnace));
        Game.useOn(new BlockPos(x, 63, 0), Direction.UP);
        // The input chest goes on the west, and its slots are filled in order from the given
        // stacks, so the first stack lands in slot 0.
        Game.level.m_46597_(new BlockPos(x - 1, 64, 0), Blocks.CHEST.m_49966_());
        ChestBlockEntity chest = (ChestBlockEntity) Game.level.m_7702_(new BlockPos(x - 1, 64, 0));
        for (int i = 0; i < input.length; i++) chest.m_6836_(i, input[i]);
        return (AbstractFurnaceBlockEntity) Game.level.m_7702_(new BlockPos(x, 64, 0));
    }

    private static ChestBlockEntity outputChest(int x) {
        // The output chest goes at x + 1, on the east side, opposite the input chest.
        Game.level.m_46597_(new BlockPos(x + 1, 64, 0), Blocks.CHEST.m_49966_());
        return (ChestBlockEntity) Game.level.m_7702_(new BlockPos(x + 1, 64, 0));
    }

    private static int count(BlockEntity chest, Item item) {
        ChestBlockEntity c = (ChestBlockEntity) chest;
        int n = 0;
        // Sums the counts of matching stacks over every slot, so split stacks add up.
        for (int i = 0; i < c.m_6643_(); i++) if (c.m_8020_(i).m_150930_(item)) n += c.m_8020_(i).m_41613_();
        return n;
    }

    @Test
    void tenTimesFurnaceSmeltsFromTheInputChestIntoTheChestOnItsLeft() {
        AbstractFurnaceBlockEntity furnace = place(0, ItemRegistry.TEN_X_FURNACE.get(), new ItemStack(Items.RAW_IRON, 8), new ItemStack(Items.COAL));
        // Placing the furnace used up the held item, leaving the hand empty.
        assertTrue(Game.held().m_41619_());
        assertEquals(Direction.SOUTH, furnace.m_58900_().m_61143_(AbstractFurnaceBlock.f_48683_));
        ChestBlockEntity output = outputChest(0);
        // After 20 ticks the furnace is lit and gives light level 15.
        Game.tick(20);
        assertTrue(Game.level.m_8055_(furnace.m_58899_()).m_61143_(AbstractFurnaceBlock.f_48684_));
        assertEquals(15, Game.level.m_8055_(furnace.m_58899_()).getLightEmission());
        // At 20 ticks each, the eight raw iron need about 160 ticks; seven are in the output at
        // tick 160 and the eighth by 165, since the first item is pulled from the chest a little
        // after placement.
        Game.tick(140);
        assertEquals(7, count(output, Items.IRON_INGOT));
        Game.tick(5);
        assertEquals(8, count(output, Items.IRON_INGOT));
        // The input chest is left with no raw iron and no coal, and the furnace has gone out.
        assertEquals(0, count(Game.level.m_7702_(new BlockPos(-1, 64, 0)), Items.RAW_IRON));
        assertEquals(0, count(Game.level.m_7702_(new BlockPos(-1, 64, 0)), Items.COAL));
        assertFalse(Game.level.m_8055_(furnace.m_58899_()).m_61143_(AbstractFurnaceBlock.f_48684_));
        // JEI lists the ten times furnace as a smelting catalyst and the hundred times furnace as
        // a fuelling catalyst.
        assertTrue(JeiStarter.catalysts.get(RecipeTypes.SMELTING).stream().anyMatch(s -> s.m_150930_(ItemRegistry.TEN_X_FURNACE.get())));
        assertTrue(JeiStarter.catalysts.get(RecipeTypes.FUELING).stream().anyMatch(s -> s.m_150930_(ItemRegistry.HUNDRED_X_FURNACE.get())));
    }

    @Test
    void hundredTimesFurnaceTakesAHundredthOfTheTime() {
        AbstractFurnaceBlockEntity furnace = place(10, ItemRegistry.HUNDRED_X_FURNACE.get(), new ItemStack(Items.RAW_IRON, 8), new ItemStack(Items.COAL));
        assertInstanceOf(HundredXFurnaceBlockEntity.class, furnace);
        ChestBlockEntity output = outputChest(10);
        // At 2 ticks per item, seven ingots are out by tick 15 and all eight by tick 18.
        Game.tick(15);
        assertEquals(7, count(output, Items.IRON_INGOT));
        Game.tick(3);
        assertEquals(8, count(output, Items.IRON_INGOT));
    }

    @Test
    void takingTheResultsPaysTheirExperienceAndASavedFurnaceKeepsItsState() {
        AbstractFurnaceBlockEntity furnace = place(20, ItemRegistry.TEN_X_FURNACE.get(), new ItemStack(Items.RAW_IRON, 10), new ItemStack(Items.COAL, 2));
        // After 35 ticks one ingot is done and the second is cooking, so both the burn and cook
        // times in the save are above zero; loading that tag and saving again gives the same tag.
        Game.tick(35);
        CompoundTag saved = furnace.saveWithFullMetadata();
        assertTrue(saved.m_128451_("BurnTime") > 0 && saved.m_128451_("CookTime") > 0);
        assertEquals(saved, BlockEntity.loadStatic(furnace.m_58899_(), furnace.m_58900_(), saved).saveWithFullMetadata());
        assertEquals(1, furnace.m_8020_(2).m_41613_());

        Game.tick(180);
        Game.player.m_7678_(20.5, 64, 3.5, 0, 0);
        Game.hold(ItemStack.f_41583_);
        // After 180 more ticks all ten are smelted; the menu opened from the same spot shows 20 in
        // its fourth data value, the ten times cook time for one item.
        Game.useOn(furnace.m_58899_(), Direction.SOUTH);
        FurnaceMenu menu = assertInstanceOf(FurnaceMenu.class, Game.player.containerMenu);
        assertEquals(20, menu.data.get(0).m_6413_(3));
        // Shift-clicking the output slot moves all ten ingots to the player and spills their
        // experience as orbs nearby.
        menu.clicked(2, ClickType.QUICK_MOVE, Game.player);
        assertEquals(10, Game.player.m_150109_().count(Items.IRON_INGOT));
        // Ten smelts at 0.7 experience each.
        List<ExperienceOrb> orbs = Game.level.m_45976_(ExperienceOrb.class, new AABB(Game.player.m_20183_()).m_82400_(2));
        assertEquals(7, orbs.stream().mapToInt(o -> o.f_20770_ * o.getCount()).sum());
    }

    @Test
    void itemsWithoutARecipeAndFuelTooWeakForTheDividedBurnTimeStayInTheChest() {
        // The chest holds a sword, which has no recipe, four bamboo as the only fuel, and one raw
        // iron.
        AbstractFurnaceBlockEntity furnace = place(30, ItemRegistry.HUNDRED_X_FURNACE.get(), new ItemStack(Items.DIAMOND_SWORD), new ItemStack(Items.BAMBOO, 4), new ItemStack(Items.RAW_IRON));
        // After ten ticks the raw iron sits in the input slot but no fuel has been taken, so the
        // furnace never lit and the other items stay in the chest.
        Game.tick(10);
        BlockEntity chest = Game.level.m_7702_(new BlockPos(29, 64, 0));
        assertEquals(1, count(chest, Items.DIAMOND_SWORD));
        assertEquals(4, count(chest, Items.BAMBOO));
        assertTrue(furnace.m_8020_(1).m_41619_());
        assertEquals(1, furnace.m_8020_(0).m_41613_());
        assertFalse(Game.level.m_8055_(furnace.m_58899_()).m_61143_(AbstractFurnaceBlock.f_48684_));
    }

    @Test
    void emptyBucketsTheFuelSlotRefusesAndResultsTheOutputRefusesStayWhereTheyWere() {
        int x = 40;
        for (Item item : List.of(ItemRegistry.TEN_X_FURNACE.get(), ItemRegistry.HUNDRED_X_FURNACE.get())) {
            // Lava leaves a bucket in the fuel slot; the EMC generator on the left takes no sponge, which has no EMC.
            AbstractFurnaceBlockEntity furnace = place(x, item, new ItemStack(Items.WET_SPONGE, 2), new ItemStack(Items.LAVA_BUCKET), new ItemStack(Items.f_42446_, 3));
            // An EMC generator replaces the output chest east of the furnace.
            Game.level.m_46597_(new BlockPos(x + 1, 64, 0), YAUMPERegistry.EMC_GENERATOR.getBlock().m_49966_());
            Game.tick(25);
            // All three items of the third stack stay in the chest, and the dried sponge waits in
            // the output slot; input plus output still counts two, so none left the furnace.
            assertEquals(3, count(Game.level.m_7702_(new BlockPos(x - 1, 64, 0)), Items.f_42446_));
            assertTrue(furnace.m_8020_(2).m_150930_(Items.SPONGE));
            assertEquals(2, furnace.m_8020_(0).m_41613_() + furnace.m_8020_(2).m_41613_());
            // Each furnace gets its own spot, ten blocks further east.
            x += 10;
        }
    }

    @Test
    void aDataPackRecipeOfFiftyTicksStillFinishesInTheHundredTimesFurnace() {
        // Adds a sand-to-glass recipe that cooks in 50 ticks and gives 0.1 experience; a hundredth
        // of that time is under one tick.
        Game.level.m_7465_().addFromDataPack(new SmeltingRecipe(new ResourceLocation("glass"), Items.SAND, new ItemStack(Items.GLASS), 0.1F, 50));
        place(60, ItemRegistry.HUNDRED_X_FURNACE.get(), new ItemStack(Items.SAND, 2), new ItemStack(Items.COAL));
        ChestBlockEntity output = outputChest(60);
        Game.tick(6);
        // Both sand become glass within six ticks, so the short recipe still completes.
        assertEquals(2, count(output, Items.GLASS));
    }
}

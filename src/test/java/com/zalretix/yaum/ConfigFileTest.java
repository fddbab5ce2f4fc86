/*
 * Writes a config file before the game starts, then checks that its switches took the fan, the
 * 100x furnace, the XP vacuum and the anti-teleport panel out of every registry while the 10x
 * furnace and the liquid experience stay. It also checks that the numeric entries reach
 * YaumConfig, with bad text and an out-of-range number replaced. The order of steps matters: the
 * old file is deleted, the new one is written, and only then does Game.startWithConfigOnDisk start
 * the game and read it.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.zalretix.yaum.registry.BlockRegistry;
import com.zalretix.yaum.registry.FluidRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** A start with a config file on disk (LF endings), in a JVM of its own. */
class ConfigFileTest {
    @Test
    void fileValuesSwitchFeaturesOffAndReachTheConfigAndAnOutOfRangeValueIsCorrected() throws Exception {
        // Deleting first means the start reads only the text written below, not a file left behind
        // by another run.
        Game.deleteConfig();
        Files.createDirectories(Game.CONFIG.getParent());
        // The [General] keys switch four features off and set the upgrade probability. The "F7
        // Overlay" table gives a light level as text and a radius of 500, both there to exercise
        // the fallback and the range correction.
        Files.writeString(Game.CONFIG, "[General]\n\t\"Enable Fan\" = false\n\t\"Enable 100x Furnace\" = false\n\t\"XP-Vac Upgrade Probability\" = 25.0\n"
                + "\t\"Enable XP-Vac\" = false\n\t\"Enable Anti-TP\" = false\n[\"F7 Overlay\"]\n\t\"Light Level\" = \"dim\"\n\tRadius = 500\n");
        Game.startWithConfigOnDisk();

        assertNull(BlockRegistry.FAN);
        assertNull(BlockRegistry.HUNDRED_X_FURNACE);
        assertNull(ItemRegistry.FAN);
        assertNull(ItemRegistry.HUNDRED_X_FURNACE);
        assertNull(BlockEntityRegistry.FAN_BE);
        assertNull(BlockEntityRegistry.HUNDRED_X_FURNACE_BE);
        assertNull(BlockRegistry.XP_VAC);
        assertNull(BlockRegistry.ANTI_TP);
        // Each of the four ids must be missing from blocks, items and block entity types alike,
        // not just from one of them.
        for (String gone : new String[]{"yaum:fan", "yaum:100xfurnace", "yaum:xp_vac", "yaum:anti_tp"}) {
            assertFalse(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(gone)));
            assertFalse(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(gone)));
            assertFalse(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(new ResourceLocation(gone)));
        }
        // The file has no switch for the 10x furnace, so it keeps its default and stays
        // registered.
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("yaum:10xfurnace")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("yaum:10xfurnace")));
        // The liquid experience stays, and with it the bucket that picking up its source gives.
        assertSame(ItemRegistry.LIQUID_EXP_BUCKET.get(), FluidRegistry.LIQUID_EXP.get().m_6859_());
        // Right-clicking a block and an enderman's teleport pass the switched-off vacuum and panel by.
        Game.level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_());
        Game.hold(new ItemStack(Items.f_42446_));
        Game.useOn(new BlockPos(0, 63, 0), Direction.UP);
        EnderMan enderman = EntityType.ENDERMAN.create(Game.level);
        enderman.m_7678_(3, 64, 3, 0, 0);
        Game.level.m_7967_(enderman);
        assertTrue(enderman.teleport());

        // The value 25.0 lies in range and arrives unchanged.
        assertEquals(25.0, YaumConfig.xpVacUpgradePChances);
        // Text where a number belongs gets the default.
        assertEquals(0, YaumConfig.f7OverlayLightLevel);
        // Forge corrects a number outside its range to the nearer end of the range.
        assertEquals(64, YaumConfig.f7OverlayRadius);
        // The correction is written back to the file as well: the 500 on disk has become 64, not
        // just the value held in memory.
        assertTrue(Files.readString(Game.CONFIG).contains("Radius = 64"));
    }
}

package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.zalretix.yaum.registry.BlockRegistry;
import com.zalretix.yaum.registry.ItemRegistry;

import java.nio.file.Files;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** A start with a config file on disk (LF endings), in a JVM of its own. */
class ConfigFileTest {
    @Test
    void fileValuesSwitchFeaturesOffAndReachTheConfigAndAnOutOfRangeValueIsCorrected() throws Exception {
        Game.deleteConfig();
        Files.createDirectories(Game.CONFIG.getParent());
        Files.writeString(Game.CONFIG, "[General]\n\t\"Enable Fan\" = false\n\t\"Enable 100x Furnace\" = false\n\t\"XP-Vac Upgrade Probability\" = 25.0\n"
                + "[\"F7 Overlay\"]\n\t\"Light Level\" = 7\n\tRadius = 500\n");
        Game.startWithConfigOnDisk();

        assertNull(BlockRegistry.FAN);
        assertNull(BlockRegistry.HUNDRED_X_FURNACE);
        assertNull(ItemRegistry.FAN);
        assertNull(ItemRegistry.HUNDRED_X_FURNACE);
        assertNull(BlockEntityRegistry.FAN_BE);
        assertNull(BlockEntityRegistry.HUNDRED_X_FURNACE_BE);
        for (String gone : new String[]{"yaum:fan", "yaum:100xfurnace"}) {
            assertFalse(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(gone)));
            assertFalse(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(gone)));
            assertFalse(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(new ResourceLocation(gone)));
        }
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("yaum:10xfurnace")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("yaum:xp_vac")));

        assertEquals(25.0, YaumConfig.xpVacUpgradePChances);
        assertEquals(7, YaumConfig.f7OverlayLightLevel);
        // Forge corrects a number outside its range to the nearer end of the range.
        assertEquals(64, YaumConfig.f7OverlayRadius);
        assertTrue(Files.readString(Game.CONFIG).contains("Radius = 64"));
    }
}

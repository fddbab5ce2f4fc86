/*
 * Starts the shared game once and checks, in a single test, what the mod leaves behind after
 * loading. It covers the ids it registers in each Forge registry, the order of its network message
 * classes, its JEI and Jade hooks, the default config file and the two structure templates.
 * Registry lists are compared in full, so both the ids and their iteration order must match.
 */
package com.zalretix.yaum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalretix.yaum.compat.YaumJEIPlugin;
import com.zalretix.yaum.config.YaumConfig;
import com.zalretix.yaum.message.MessageChangeAreaFan;
import com.zalretix.yaum.message.MessageSayToClientPlayer;
import com.zalretix.yaum.message.MessageToggleShowAreaFan;
import com.zalretix.yaum.registry.StructureRegistry;

import java.nio.file.Files;
import java.util.List;

import mezz.jei.startup.JeiStarter;
import net.minecraft.core.Registry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import snownee.jade.impl.WailaClientRegistration;

/**
 * Every check reads static state that the mod set while loading during Game.start(), which runs
 * once before the test.
 */
class LoadTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    /**
     * Keeps, in the registry's own entry order, every key whose text starts with "yaum". The
     * prefix also lets in the "yaum_pe" namespace, which is how "yaum_pe:emc_generator" appears
     * among the menu types below.
     */
    private static List<String> ids(IForgeRegistry<?> registry) {
        return registry.getEntries().stream().map(e -> e.getKey().m_135782_().toString()).filter(id -> id.startsWith("yaum")).toList();
    }

    @Test
    void theModLoadsItsContentPluginsConfigAndTemplates() throws Exception {
        assertEquals(List.of("yaum:sound_muffler", "yaum:fan", "yaum:anti_tp", "yaum:10xfurnace", "yaum:100xfurnace", "yaum:xp_vac", "yaum:liquid_exp", "yaum:emc_generator"), ids(ForgeRegistries.BLOCKS));
        // Items and sound events are only counted, so 14 and 3 must change whenever an item or
        // sound is added or removed.
        assertEquals(14, ids(ForgeRegistries.ITEMS).size());
        assertEquals(List.of("yaum:fan", "yaum:10xfurnace", "yaum:100xfurnace", "yaum:xp_vac", "yaum:emc_generator"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("yaum:targetdummy"), ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals(List.of("yaum:fan_container", "yaum:xp_vac_container", "yaum_pe:emc_generator"), ids(ForgeRegistries.MENU_TYPES));
        assertEquals(3, ids(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(List.of("yaum:liquid_exp", "yaum:liquid_exp_flowing"), ids(ForgeRegistries.FLUIDS));
        assertEquals(List.of("yaum:bdsp", "yaum:idsp"), ids(ForgeRegistry.byKey(Registry.f_122854_)));

        // Indexes 0 to 2 pin the order in which the three message classes were registered on the
        // channel.
        assertEquals(0, YaumMod.NETWORK_WRAPPER.indexOf(MessageToggleShowAreaFan.class));
        assertEquals(1, YaumMod.NETWORK_WRAPPER.indexOf(MessageChangeAreaFan.class));
        assertEquals(2, YaumMod.NETWORK_WRAPPER.indexOf(MessageSayToClientPlayer.class));

        // At least one JEI plugin must be a YaumJEIPlugin. Jade must hold some block provider and
        // exactly one callback.
        assertTrue(JeiStarter.plugins.stream().anyMatch(p -> p instanceof YaumJEIPlugin));
        assertFalse(WailaClientRegistration.INSTANCE.blockProviders.isEmpty());
        assertEquals(1, WailaClientRegistration.INSTANCE.callbacks.size());

        // The file is read as text, so each entry must appear exactly as written, quotes and
        // spacing included. The entry itself is the failure message.
        String config = Files.readString(Game.CONFIG);
        for (String entry : List.of("\"Enable Target Dummy\" = true", "\"Enable Sponge on a Stick\" = true", "\"Enable Island Dongle\" = true", "\"Enable Base Dongle\" = true",
                "\"Enable Elevator Dongle\" = true", "\"Enable Sound Muffler\" = true", "\"Enable Fan\" = true", "\"Enable Anti-TP\" = true", "\"Enable EMC Generator\" = true",
                "\"Enable 10x Furnace\" = true", "\"Enable 100x Furnace\" = true", "\"Enable XP-Vac\" = true", "\"XP-Vac Upgrade Probability\" = 5.0", "\"Light Level\" = 0", "Radius = 16"))
            assertTrue(config.contains(entry), entry);
        // The parsed field must agree with the 5.0 found in the file.
        assertEquals(5.0, YaumConfig.xpVacUpgradePChances);

        // The first element of each template's f_74482_ list must hold 13 entries for BASE and 11
        // for ISLAND.
        assertEquals(13, StructureRegistry.BASE.f_74482_.get(0).m_74652_().size());
        assertEquals(11, StructureRegistry.ISLAND.f_74482_.get(0).m_74652_().size());
    }
}

/*
 * Lays out the mod's common config on a Forge spec builder in two sibling categories, "General"
 * and "F7 Overlay". The constructor defines every value in a fixed order, and each public field
 * keeps the handle that YaumConfig.bake reads later. Feature toggles default to true and require a
 * world restart. The Elevator Dongle and EMC Generator toggles are only defined when Mods reports
 * their mod as loaded; otherwise the field gets the entry from disabledConfig.
 */
package com.zalretix.yaum.config;

import com.zalretix.yaum.integration.Mods;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig extends AbstractConfig {

    public final ForgeConfigSpec.BooleanValue enableTargetDummy;
    public final ForgeConfigSpec.BooleanValue enableSpongeOnStick;
    public final ForgeConfigSpec.BooleanValue enableIslandDongle;
    public final ForgeConfigSpec.BooleanValue enableBaseDongle;
    public final ForgeConfigSpec.BooleanValue enableSoundMuffler;
    public final ForgeConfigSpec.BooleanValue enableFan;
    public final ForgeConfigSpec.BooleanValue enableAntiTp;
    public final ForgeConfigSpec.BooleanValue enableEMCGenerator;
    public final ForgeConfigSpec.BooleanValue enableTenXFurnace;
    public final ForgeConfigSpec.BooleanValue enableHundredXFurnace;
    public final ForgeConfigSpec.IntValue f7OverlayLightLevel;
    public final ForgeConfigSpec.IntValue f7OverlayRadius;
    public final ForgeConfigSpec.BooleanValue enableXPVac;
    public final ForgeConfigSpec.BooleanValue enableElevatorDongle;
    public final ForgeConfigSpec.DoubleValue xpVacUpgradePChances;

    public CommonConfig(final ForgeConfigSpec.Builder builder) {
        super(builder);
        // The category must be pushed before its values are defined; it is closed again by the
        // endCategory after the XP-Vac probability.
        startCategory("General", "General settings");
        enableTargetDummy = booleanConfig("Enable Target Dummy", "General", true, "True to enable the Target Dummy, false otherwise", true);
        enableSpongeOnStick = booleanConfig("Enable Sponge on a Stick", "General", true, "True to enable the Sponge on a Stick, false otherwise", true);
        enableIslandDongle = booleanConfig("Enable Island Dongle", "General", true, "True to enable the Island Dongle, false otherwise", true);
        enableBaseDongle = booleanConfig("Enable Base Dongle", "General", true, "True to enable the Base Dongle, false otherwise", true);
        // This check runs once, when the constructor builds the spec, so the set of entries
        // depends on which mods are loaded at that moment.
        if (Mods.isElevatorIdLoaded() ) {
            enableElevatorDongle = booleanConfig("Enable Elevator Dongle", "General", true, "True to enable the Elevator Dongle, false otherwise", true);
        } else {
            // The field keeps the "disabled" handle, whose default false is what a later get
            // returns unless the file changes it.
            enableElevatorDongle = disabledConfig();
        }
        enableSoundMuffler = booleanConfig("Enable Sound Muffler", "General", true, "True to enable the Sound Muffler, false otherwise", true);
        enableFan = booleanConfig("Enable Fan", "General", true, "True to enable the Fan, false otherwise", true);
        enableAntiTp = booleanConfig("Enable Anti-TP", "General", true, "True to enable the Enderman Anti-TP, false otherwise", true);
        if (Mods.isProjectELoaded() ) {
            enableEMCGenerator = booleanConfig("Enable EMC Generator", "General", true, "True to enable the EMC Generator, false otherwise", true);
        } else {
            enableEMCGenerator = disabledConfig();
        }
        enableTenXFurnace = booleanConfig("Enable 10x Furnace", "General", true, "True to enable the 10x Furnace, false otherwise", true);
        enableHundredXFurnace = booleanConfig("Enable 100x Furnace", "General", true, "True to enable the 100x Furnace, false otherwise", true);
        enableXPVac = booleanConfig("Enable XP-Vac", "General", true, "True to enable the XP-Vac, false otherwise", true);
        // A percentage from 0.0 to 100.0 with default 5.0; unlike the toggles, it is not marked
        // for world restart.
        xpVacUpgradePChances = doubleConfig("XP-Vac Upgrade Probability", "General", 5.0, 0.0, 100.0, "The probability of a successful XP-Vac upgrade in percent");
        endCategory();
        // Opened after the pop, so "F7 Overlay" sits beside "General" rather than inside it.
        startCategory("F7 Overlay", "F7 Overlay settings");
        // Limited to 0 through 15, the range of a light level.
        f7OverlayLightLevel = intConfig("Light Level", "F7 Overlay", 0, 0, 15, "The light level at which the F7 overlay will be displayed");
        // Limited to 0 through 64 with default 16.
        f7OverlayRadius = intConfig("Radius", "F7 Overlay", 16, 0, 64, "The radius around the player where the F7 overlay will be displayed. Expect lag if set too high.");
        endCategory();
    }
}

/*
 * Holds plain static copies of config values so other code can read them without going through the
 * spec. bake copies each value from the handles in ConfigHolder.COMMON, while loadFromFile parses
 * a text file line by line with the helpers inherited from AbstractModConfig. Until either runs,
 * the field initializers apply. Both write the same static fields, so whichever ran last decides
 * the values.
 */
package com.zalretix.yaum.config;

import com.zalretix.yaum.helper.LogHelper;
import com.google.common.base.Charsets;
import com.google.common.io.CharSource;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.fml.config.ModConfig;

public class YaumConfig extends AbstractModConfig {
    /**
     * These initial values stay in effect until bake or loadFromFile assigns them.
     */
    public static boolean enableTargetDummy = true;
    public static boolean enableSpongeOnStick = true;
    public static boolean enableIslandDongle = true;
    public static boolean enableBaseDongle = true;
    public static boolean enableSoundMuffler = true;
    public static boolean enableFan = true;
    public static boolean enableAntiTp = true;
    public static boolean enableEMCGenerator = true;
    /**
     * No entry in CommonConfig backs this flag; bake sets it to false and loadFromFile reads it
     * from the file.
     */
    public static boolean enableF7Overlay = true;
    public static int f7OverlayLightLevel = 0;
    public static int f7OverlayRadius = 16;
    public static boolean enableTenXFurnace = true;
    public static boolean enableHundredXFurnace = true;
    public static boolean enableXPVac = true;
    public static boolean enableElevatorDongle = true;
    public static double xpVacUpgradePChances = 5;

    public static void bake(final ModConfig config)
    {
        // Any exception while reading is logged as a warning; fields assigned before the failure
        // keep their new values and the rest keep their old ones.
        try
        {
            enableTargetDummy = ConfigHolder.COMMON.enableTargetDummy.get();
            enableSpongeOnStick = ConfigHolder.COMMON.enableSpongeOnStick.get();
            enableIslandDongle = ConfigHolder.COMMON.enableIslandDongle.get();
            enableBaseDongle = ConfigHolder.COMMON.enableBaseDongle.get();
            enableSoundMuffler = ConfigHolder.COMMON.enableSoundMuffler.get();
            enableFan = ConfigHolder.COMMON.enableFan.get();
            enableAntiTp = ConfigHolder.COMMON.enableAntiTp.get();
            enableEMCGenerator = ConfigHolder.COMMON.enableEMCGenerator.get();
            enableTenXFurnace = ConfigHolder.COMMON.enableTenXFurnace.get();
            // Set to false on every bake, whatever the config holds.
            enableF7Overlay = false ;
            f7OverlayLightLevel = ConfigHolder.COMMON.f7OverlayLightLevel.get();
            f7OverlayRadius = ConfigHolder.COMMON.f7OverlayRadius.get();
            enableXPVac = ConfigHolder.COMMON.enableXPVac.get();
            enableHundredXFurnace = ConfigHolder.COMMON.enableHundredXFurnace.get();
            // When the elevator mod was absent at spec build time, this reads the "disabled"
            // entry, which defaults to false.
            enableElevatorDongle = ConfigHolder.COMMON.enableElevatorDongle.get();
            xpVacUpgradePChances = ConfigHolder.COMMON.xpVacUpgradePChances.get();

        }
        catch (Exception e)
        {
            LogHelper.warn("Error loading YAUM's config :" + e.getMessage());
        }
    }

    /**
     * A missing file is skipped without a log message and leaves every field unchanged.
     */
    public static void loadFromFile(String fileName)
    {
        File file = new File(fileName);
        if(file.exists())
        {
            LogHelper.info("Loading YAUM's config from file " + fileName);
            try {
                CharSource textFileReader = Files.asCharSource(file, Charsets.UTF_8);
                // An empty file leaves every field unchanged; each getter below reads the whole
                // file again.
                if(!textFileReader.read().isEmpty())
                {
                    // The key is matched as a substring, and the first line that contains it and
                    // has exactly one '=' wins, so a line Enable Target Dummy = "false" gives
                    // false.
                    enableTargetDummy = getBooleanValue(textFileReader.read(), "Enable Target Dummy", true);
                    enableSpongeOnStick = getBooleanValue(textFileReader.read(), "Enable Sponge on a Stick", true);
                    enableIslandDongle = getBooleanValue(textFileReader.read(), "Enable Island Dongle", true);
                    enableBaseDongle = getBooleanValue(textFileReader.read(), "Enable Base Dongle", true);
                    enableSoundMuffler = getBooleanValue(textFileReader.read(), "Enable Sound Muffler", true);
                    enableFan = getBooleanValue(textFileReader.read(), "Enable Fan", true);
                    enableAntiTp = getBooleanValue(textFileReader.read(), "Enable Anti-TP", true);
                    enableEMCGenerator = getBooleanValue(textFileReader.read(), "Enable EMC Generator", true);
                    enableTenXFurnace = getBooleanValue(textFileReader.read(), "Enable 10x Furnace", true);
                    enableHundredXFurnace = getBooleanValue(textFileReader.read(), "Enable 100x Furnace", true);
                    enableElevatorDongle = getBooleanValue(textFileReader.read(), "Enable Elevator Dongle", true);
                    enableXPVac = getBooleanValue(textFileReader.read(), "Enable XP-Vac", true);
                    enableF7Overlay = getBooleanValue(textFileReader.read(), "Enable F7 Overlay", true);
                    // Defaults to 7 when no matching line is found or its text is not a number.
                    f7OverlayLightLevel = getIntValue(textFileReader.read(), "Light Level", 7);
                    // The first line containing "Radius" with one '=' wins, and unlike intConfig
                    // no 0 to 64 range is applied here.
                    f7OverlayRadius = getIntValue(textFileReader.read(), "Radius", 16);
                }
            }
            catch (IOException e)
            {
                // Fields assigned before the read failed keep their new values.
                LogHelper.warn("Error loading YAUM's config :" + e.getMessage());
            }
        }
    }
}

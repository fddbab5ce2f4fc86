/*
 * Reports whether certain other mods are loaded by asking ModList.get() about a fixed mod id on
 * each call; nothing is cached, so each check reflects the mod list at call time.
 */
package com.zalretix.yaum.integration;

import net.minecraftforge.fml.ModList;

public final class Mods
{
    private static final String PROJECT_E = "projecte";
    private static final String CONNECTED_GLASS = "connectedglass";
    private static final String MOB_GRINDING_UTILS = "mob_grinding_utils";
    private static final String ELEVATOR_ID = "elevatorid";

    public static boolean isProjectELoaded()
    {
        return ModList.get().isLoaded(PROJECT_E);
    }

    public static boolean isConnectedGlassLoaded()
    {
        return ModList.get().isLoaded(CONNECTED_GLASS);
    }

    public static boolean isMobGrindingUtilsLoaded()
    {
        return ModList.get().isLoaded(MOB_GRINDING_UTILS);
    }

    public static boolean isElevatorIdLoaded()
    {
        return ModList.get().isLoaded(ELEVATOR_ID);
    }
}

package com.zalretix.yaum.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the built common spec and the CommonConfig whose values it backs. Both are built once, when
 * this class loads, so COMMON_SPEC is the very object registered with Forge.
 */
public final class ConfigHolder {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    static {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }
}

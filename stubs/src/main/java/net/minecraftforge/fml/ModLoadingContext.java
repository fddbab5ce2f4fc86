// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the mod being loaded.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() { return INSTANCE; }

    public ModContainer getActiveContainer() { return active; }
    public void setActiveContainer(ModContainer container) { active = container; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        active.getConfigs().add(new ModConfig(type, spec, active.getModId(), fileName));
    }
}

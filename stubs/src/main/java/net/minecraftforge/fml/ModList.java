// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the loaded mods: minecraft, forge, the mod itself and the stand-in mods named by the system
// property host.mods (default projecte,jei,jade,elevatorid).
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        if (instance == null) {
            instance = new ModList();
            for (String id : ("minecraft,forge," + System.getProperty("host.mods", "projecte,jei,jade,elevatorid")).split(","))
                if (!id.isBlank()) instance.add(new ModContainer(id.trim()));
        }
        return instance;
    }

    public void add(ModContainer container) { mods.put(container.getModId(), container); }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public void forEachModContainer(BiConsumer<String, ModContainer> action) { mods.forEach(action); }
}

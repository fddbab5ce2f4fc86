// Stand-in for JEI (the recipe viewer the mod adds catalysts to), not the real thing: finds the @JeiPlugin classes and calls them as JEI does, keeping the catalysts per recipe type; a plugin
// that throws is logged and skipped.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JeiStarter {
    private static final Logger LOGGER = LoggerFactory.getLogger("JEI");
    public static final List<IModPlugin> plugins = new ArrayList<>();
    public static final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public static void start(List<Class<?>> classes) {
        for (Class<?> c : classes) {
            if (!c.isAnnotationPresent(JeiPlugin.class)) continue;
            try {
                IModPlugin plugin = (IModPlugin) c.getConstructor().newInstance();
                plugins.add(plugin);
                plugin.registerRecipeCatalysts((stack, types) -> { for (RecipeType<?> t : types) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(stack); });
            } catch (ReflectiveOperationException | RuntimeException e) {
                LOGGER.error("Caught an error from mod plugin: {}", c.getName(), e);
            }
        }
    }
}

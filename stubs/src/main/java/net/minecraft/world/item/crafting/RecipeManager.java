// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the recipes of a world: the game's smelting recipes that a run uses.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public RecipeManager() {
        smelt("iron_ingot_from_smelting_raw_iron", Items.RAW_IRON, Items.IRON_INGOT, 0.7F);
        smelt("stone", Items.COBBLESTONE, Items.STONE, 0.1F);
        smelt("glass", Items.SAND, Items.GLASS, 0.1F);
        smelt("charcoal", Items.OAK_LOG, Items.CHARCOAL, 0.15F);
        smelt("sponge", Items.WET_SPONGE, Items.SPONGE, 0.15F);
    }

    private void smelt(String name, Item input, Item result, float xp) {
        ResourceLocation id = new ResourceLocation(name);
        recipes.put(id, new SmeltingRecipe(id, input, new ItemStack(result), xp, 200));
    }

    /** What a data pack does: adds a recipe, or replaces the one with its id. */
    public void addFromDataPack(Recipe<?> recipe) { recipes.put(recipe.m_6423_(), recipe); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.values().stream().filter(r -> r.getType() == type).map(r -> (T) r).filter(r -> r.matches(container, level)).findFirst();
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }

    /** A lookup that tries the recipe it found last before searching all recipes. */
    public static <C extends Container, T extends Recipe<C>> CachedCheck<C, T> m_220267_(RecipeType<T> type) {
        return new CachedCheck<>() {
            @Nullable private T last;

            @Override
            public Optional<T> m_213657_(C container, Level level) {
                if (last != null && last.matches(container, level)) return Optional.of(last);
                Optional<T> found = level.m_7465_().m_44015_(type, container, level);
                found.ifPresent(r -> last = r);
                return found;
            }
        };
    }

    public interface CachedCheck<C extends Container, T extends Recipe<C>> {
        Optional<T> m_213657_(C container, Level level);
    }
}

// Stand-in for JEI (the recipe viewer the mod adds catalysts to), not the real thing: JEI's built-in recipe types.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public class RecipeTypes {
    public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>(new ResourceLocation("minecraft", "smelting"), SmeltingRecipe.class);
    public static final RecipeType<Object> FUELING = new RecipeType<>(new ResourceLocation("minecraft", "fuel"), Object.class);
}

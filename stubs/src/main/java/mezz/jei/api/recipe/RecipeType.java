// Stand-in for JEI (the recipe viewer the mod adds catalysts to), not the real thing: a JEI recipe category's type.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {}

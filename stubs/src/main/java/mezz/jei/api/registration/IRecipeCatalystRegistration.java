// Stand-in for JEI (the recipe viewer the mod adds catalysts to), not the real thing: where plugins add the items that make a kind of recipe.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes);
}

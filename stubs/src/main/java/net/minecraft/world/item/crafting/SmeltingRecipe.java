// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a smelting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(ResourceLocation id, Item ingredient, ItemStack result, float experience, int cookingTime) { super(id, ingredient, result, experience, cookingTime); }

    @Override public RecipeType<?> getType() { return RecipeType.f_44108_; }
}

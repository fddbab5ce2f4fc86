// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a kind of recipe.
package net.minecraft.world.item.crafting;

public class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("smelting");
    private final String name;

    private RecipeType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the client received the server's recipes.
package net.minecraftforge.client.event;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.eventbus.api.Event;

public class RecipesUpdatedEvent extends Event {
    private final RecipeManager recipeManager;

    public RecipesUpdatedEvent(RecipeManager recipeManager) { this.recipeManager = recipeManager; }

    public RecipeManager getRecipeManager() { return recipeManager; }
}

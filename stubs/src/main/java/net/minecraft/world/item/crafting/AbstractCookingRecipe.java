// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a furnace-style recipe: one input item, a result, experience and a cooking time.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Item ingredient;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    protected AbstractCookingRecipe(ResourceLocation id, Item ingredient, ItemStack result, float experience, int cookingTime) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /**
     * Only one exact item matches here; the game's cooking recipes take an ingredient that can
     * list several items or a tag.
     */
    @Override public boolean matches(Container container, Level level) { return container.m_8020_(0).m_150930_(ingredient); }
    @Override public ItemStack m_5874_(Container container) { return result.m_41777_(); }
    @Override public ResourceLocation m_6423_() { return id; }
    public float m_43750_() { return experience; }
    public int m_43753_() { return cookingTime; }
}

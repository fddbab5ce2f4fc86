// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean matches(C container, Level level);
    ItemStack m_5874_(Container container);
    ResourceLocation m_6423_();
    RecipeType<?> getType();
}

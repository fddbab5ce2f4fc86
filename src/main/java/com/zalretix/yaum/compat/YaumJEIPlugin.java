/*
 * Registers with JEI so that the TEN_X_FURNACE and HUNDRED_X_FURNACE items are listed as catalysts
 * for JEI's smelting and fuel recipe types.
 */
package com.zalretix.yaum.compat;

import com.zalretix.yaum.registry.ItemRegistry;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class YaumJEIPlugin implements IModPlugin
{
    @NotNull
    @Override
    public ResourceLocation getPluginUid()
    {
        // The id yaum:jei_plugin names this plugin to JEI.
        return new ResourceLocation("yaum", "jei_plugin");
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registry)
    {
        // Each call lists one item under both recipe types at once.
        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.TEN_X_FURNACE.get()), RecipeTypes.SMELTING, RecipeTypes.FUELING);
        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.HUNDRED_X_FURNACE.get()), RecipeTypes.SMELTING, RecipeTypes.FUELING);
    }
}

// Stand-in for JEI (the recipe viewer the mod adds catalysts to), not the real thing: a JEI plugin.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCatalystRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}
}

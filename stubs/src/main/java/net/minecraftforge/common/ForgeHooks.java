// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Forge's hooks: fuel burn times.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

public class ForgeHooks {
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return stack.m_41619_() ? 0 : AbstractFurnaceBlockEntity.fuels().getOrDefault(stack.m_41720_(), 0);
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a pickaxe: the right tool for stone and metal blocks.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) { super(properties); }

    @Override public boolean isCorrectToolForDrops(BlockState state) { return state.m_60767_() == Material.f_76278_ || state.m_60767_() == Material.f_76279_; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the items a container offers to recipe lookup.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StackedContents {
    public final Map<Item, Integer> contents = new HashMap<>();

    public void m_36491_(ItemStack stack) { if (!stack.m_41619_()) contents.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a container that can report its items for recipe lookup.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.StackedContents;

public interface StackedContentsCompatible {
    void m_5809_(StackedContents contents);
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: anything that stands for an item.
package net.minecraft.world.item;

public interface ItemLike {
    Item m_5456_();
}

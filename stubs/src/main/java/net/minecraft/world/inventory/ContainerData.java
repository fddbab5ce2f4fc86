// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a menu's synced numbers.
package net.minecraft.world.inventory;

public interface ContainerData {
    int m_6413_(int index);
    void m_8050_(int index, int value);
    int m_6499_();
}

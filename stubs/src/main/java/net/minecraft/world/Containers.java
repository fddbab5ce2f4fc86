// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: drops a container's items into the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++)
            if (!container.m_8020_(i).m_41619_()) level.dropItem(pos, container.m_8016_(i));
    }
}

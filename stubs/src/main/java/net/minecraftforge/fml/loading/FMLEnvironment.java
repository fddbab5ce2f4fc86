// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the physical side the host runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}

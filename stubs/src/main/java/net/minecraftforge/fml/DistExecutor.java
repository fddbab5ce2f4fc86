// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: runs the code of the physical side the host is (an integrated client).
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
    public static <T> T runForDist(Supplier<Supplier<T>> client, Supplier<Supplier<T>> server) {
        return (FMLEnvironment.dist == Dist.CLIENT ? client : server).get().get();
    }
}

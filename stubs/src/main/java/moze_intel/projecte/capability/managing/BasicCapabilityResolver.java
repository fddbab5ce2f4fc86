// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: resolves a capability to one lazily made handler.
package moze_intel.projecte.capability.managing;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class BasicCapabilityResolver {
    public static ICapabilityResolver<IItemHandler> getBasicItemHandlerResolver(Supplier<IItemHandler> supplier) {
        LazyOptional<IItemHandler> handler = LazyOptional.of(supplier::get);
        return new ICapabilityResolver<>() {
            @Override
            public <U> LazyOptional<U> resolve(Capability<U> capability, @Nullable Direction side) {
                return capability == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : LazyOptional.empty();
            }
        };
    }
}

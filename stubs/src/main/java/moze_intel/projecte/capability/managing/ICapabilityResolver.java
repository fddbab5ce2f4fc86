// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: hands out one capability of a block entity.
package moze_intel.projecte.capability.managing;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityResolver<T> {
    <U> LazyOptional<U> resolve(Capability<U> capability, @Nullable Direction side);
}

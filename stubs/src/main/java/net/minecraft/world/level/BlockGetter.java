// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: read access to blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    @Nullable BlockEntity m_7702_(BlockPos pos);
    FluidState m_6425_(BlockPos pos);
}

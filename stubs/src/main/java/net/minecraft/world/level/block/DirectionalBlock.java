// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block facing one of the six directions.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalBlock extends Block {
    public static final DirectionProperty f_52588_ = BlockStateProperties.FACING;

    protected DirectionalBlock(Properties properties) { super(properties); }
}

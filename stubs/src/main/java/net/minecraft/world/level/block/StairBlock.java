// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a stair block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<BlockStateProperties.Half> f_56842_ = BlockStateProperties.HALF;

    public StairBlock(Properties properties) { super(properties); }

    /**
     * Only facing and half are registered here, while the game's stairs also have shape and
     * waterlogged properties.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56841_, f_56842_); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a slab block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public static final EnumProperty<BlockStateProperties.SlabType> f_56353_ = BlockStateProperties.SLAB_TYPE;

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56353_, BlockStateProperties.SlabType.BOTTOM));
    }

    /**
     * Only the slab type is registered here, while the game's slab also has a waterlogged property
     * and can hold water.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56353_); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_56353_)) {
            case TOP -> Shapes.m_166049_(0, 0.5, 0, 1, 1, 1);
            case BOTTOM -> Shapes.m_166049_(0, 0, 0, 1, 0.5, 1);
            case DOUBLE -> Shapes.block();
        };
    }
}

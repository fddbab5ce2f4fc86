// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the base of furnace blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike the game's furnace base, this one drops no contents when the block is removed and gives
 * comparators no output.
 */
public abstract class AbstractFurnaceBlock extends BaseEntityBlock {
    public static final DirectionProperty f_48683_ = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty f_48684_ = BlockStateProperties.f_61443_;

    protected AbstractFurnaceBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_48683_, net.minecraft.core.Direction.NORTH).m_61124_(f_48684_, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        m_7137_(level, pos, player);
        return InteractionResult.CONSUME;
    }

    protected abstract void m_7137_(Level level, BlockPos pos, Player player);

    @Override public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(f_48683_, context.m_8125_().m_122424_()); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_48683_, f_48684_); }
}

/*
 * Defines a thin, waterloggable block that faces one of the four horizontal directions. Its state
 * holds a facing and a waterlogged flag. The facing picks one of four edge shapes and also decides
 * which neighbour the block depends on. Placement tries facings taken from the placement context
 * until one passes the canSurvive test. When the supporting side changes and that test fails, the
 * block is replaced by the default state of Blocks.f_50016_.
 */
package com.zalretix.yaum.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class AntiTPBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Each shape is one unit thick and eight high along one edge: NORTH spans z 15 to 16, SOUTH z
     * 0 to 1, EAST x 0 to 1, WEST x 15 to 16. There are four keys, one per horizontal facing.
     */
    private static final Map<Direction, VoxelShape> AABBS = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.m_49796_(0.0D, 0.0D, 15.0D, 16.0D, 8.0D, 16.0D),
            Direction.SOUTH, Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 1.0D),
            Direction.EAST,  Block.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 8.0D, 16.0D),
            Direction.WEST,  Block.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D)
    ));

    public AntiTPBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(1.0f, Float.MAX_VALUE).m_60918_(SoundType.f_56736_).m_155956_(Float.MAX_VALUE).m_60977_());
        // The default state faces NORTH and is dry; placement overrides the facing.
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Nonnull @Override
    public RenderShape m_7514_(@Nonnull BlockState blockState) {
        return RenderShape.MODEL;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinition) {
        stateDefinition.m_61104_(f_54117_, WATERLOGGED);
    }

    @NotNull @Override
    public VoxelShape m_5940_(BlockState blockState, @NotNull BlockGetter blockGetter, @NotNull BlockPos blockPos, @NotNull CollisionContext collisionContext) {
        return AABBS.get(blockState.m_61143_(f_54117_));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        // The neighbour checked is found from pos and the facing, and the block survives only if
        // that neighbour's material passes m_76333_.
        return levelReader.m_8055_(pos.m_121945_(state.m_61143_(f_54117_).m_122424_())).m_60767_().m_76333_();
    }

    @Override @NotNull
    public BlockState m_7417_(BlockState state, @NotNull Direction direction, @NotNull BlockState newState, @NotNull LevelAccessor worldIn, @NotNull BlockPos pos, @NotNull BlockPos facingPos) {
        // Runs on every neighbour update while waterlogged, before the survival check, so the
        // fluid call happens even when the block is about to be replaced.
        if (state.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        // Only an update whose direction, passed through m_122424_, equals the facing can remove
        // the block, and only if canSurvive now fails; every other update goes to the superclass.
        return (direction.m_122424_() == state.m_61143_(f_54117_) && !state.m_60710_(worldIn, pos)) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, newState, worldIn, pos, facingPos);
    }

    @Override @NotNull
    public FluidState m_5888_(BlockState state) {
        // The waterlogged flag alone decides whether the block reports the Fluids.f_76193_ state
        // or the superclass's fluid.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = this.m_49966_();
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        LevelReader levelReader = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        Direction[] nearbyDirections = context.m_6232_();
        for (Direction nearbyDirection : nearbyDirections) {
            if (nearbyDirection.m_122434_().m_122479_()) {
                Direction direction = nearbyDirection.m_122424_();
                // The same state object is reused on each pass and only its facing is overwritten,
                // so a failed candidate leaves nothing behind.
                blockstate = blockstate.m_61124_(f_54117_, direction);
                if (blockstate.m_60710_(levelReader, blockpos)) {
                    // The first candidate that survives wins; WATERLOGGED is set only when the
                    // fluid at the target position is Fluids.f_76193_.
                    return blockstate.m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
                }
            }
        }
        // Returning null means no candidate facing can survive here, so nothing is placed.
        return null;
    }
}

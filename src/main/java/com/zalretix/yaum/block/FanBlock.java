/*
 * Defines a fan that can face any direction, holds a POWERED flag and owns a FanBlockEntity.
 * Placement sets the facing from the context and reads the power check at once. Neighbour changes
 * set POWERED as soon as power appears, but clearing it goes through a delayed call to m_213897_,
 * which checks again first. On the server, a right-click opens the block entity's screen. The
 * ticker hands the block entity to clientTick or serverTick depending on which side the level is.
 */
package com.zalretix.yaum.block;

import com.zalretix.yaum.block.entity.FanBlockEntity;
import com.zalretix.yaum.registry.BlockEntityRegistry;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class FanBlock extends DirectionalBlock implements EntityBlock {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public FanBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, Float.MAX_VALUE).m_60999_().m_60918_(SoundType.f_56743_).m_155956_(Float.MAX_VALUE).m_60977_());
        // Only POWERED is fixed here; the facing keeps the default from the state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinition) {
        stateDefinition.m_61104_(f_52588_, POWERED);
    }

    @Nonnull @Override
    public RenderShape m_7514_(@Nonnull BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Nullable @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is m_122424_ of the context's direction, and POWERED comes from the level's
        // m_46753_ check at the placement spot, so a fan placed beside a signal starts powered.
        Direction direction = context.m_7820_().m_122424_();
        return this.m_49966_().m_61124_(POWERED, context.m_43725_().m_46753_(context.m_8083_())).m_61124_(f_52588_, direction);
    }

    @NotNull @Override
    public InteractionResult m_6227_(@NotNull BlockState state, Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The screen is opened only on the server, where the cast to ServerPlayer holds. SUCCESS
        // is returned on both sides, even when no FanBlockEntity is found.
        if (!world.f_46443_) {
            BlockEntity tileEntity = world.m_7702_(pos);
            if (tileEntity instanceof FanBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) player, (FanBlockEntity) tileEntity, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block blockIn, @NotNull BlockPos fromPos, boolean isMoving) {
        if (!level.f_46443_) {
            boolean wasPowered = state.m_61143_(POWERED);
            // Trace: stored false and check true sets POWERED at once with flag 2; stored true and
            // check false hands pos, this block and 4 to m_186460_ instead; equal values do
            // nothing.
            if (wasPowered != level.m_46753_(pos)) {
                if (wasPowered) {
                    level.m_186460_(pos, this, 4);
                } else {
                    level.m_7731_(pos, state.m_61122_(POWERED), 2);
                }
            }
        }
    }

    @Override
    public void m_213897_(BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource rand) {
        // Both conditions are checked again, so a signal that returns during the delay leaves
        // POWERED set.
        if (state.m_61143_(POWERED) && !level.m_46753_(pos)) {
            level.m_7731_(pos, state.m_61122_(POWERED), 2);
        }
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState blockState, @NotNull BlockEntityType<T> blockEntityType) {
        return createTicker(level, blockEntityType, BlockEntityRegistry.FAN_BE.get());
    }

    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTicker(Level level, BlockEntityType<T> blockEntityType, BlockEntityType<? extends FanBlockEntity> type) {
        // The tick function is chosen from the level's side flag: client levels get clientTick and
        // server levels serverTick.
        return level.f_46443_ ? createTickerHelper(blockEntityType, type, (world, pos, blockState, be) -> FanBlockEntity.clientTick(world, pos, blockState, be)) : createTickerHelper(blockEntityType, type, (world, pos, blockState, be) -> FanBlockEntity.serverTick(world, pos, blockState, be));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> serverType, BlockEntityType<E> clientType, BlockEntityTicker<? super E> ticker) {
        // The first argument is the type being asked about and the second is the fan's type. The
        // ticker is returned only when the two are the same object, so any other block entity type
        // gets null and is not ticked.
        return clientType == serverType ? (BlockEntityTicker<A>) ticker : null;
    }

    @Nullable @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState blockState) {
        // A new FanBlockEntity is built for every fan placed, carrying its position and state.
        return new FanBlockEntity(pos, blockState);
    }

}

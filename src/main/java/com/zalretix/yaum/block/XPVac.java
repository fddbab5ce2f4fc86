/*
 * Defines a horizontally facing block backed by XPVacBlockEntity. Its outline is one shape built
 * from boxes for NORTH. That shape is rotated at class load for the other three directions and
 * picked by FACING on each m_5940_ query. Placement sets FACING from the placement context. On the
 * server, interaction opens the block entity's screen, or, when player.m_6144_() is true, lets a
 * held item exchange fluid with it. Replacing the block with a different block hands the block
 * entity to Containers.m_19002_, and a server-only ticker forwards to XPVacBlockEntity.serverTick.
 */
package com.zalretix.yaum.block;

import com.zalretix.yaum.block.entity.XPVacBlockEntity;
import com.zalretix.yaum.helper.Utils;
import com.zalretix.yaum.registry.BlockEntityRegistry;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XPVac extends BaseEntityBlock {

    /**
     * This is HorizontalDirectionalBlock's property. The constructor, m_5573_ and the AABBS lookup
     * all write or read it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * A union of the listed boxes, with every coordinate between 0 and 16, laid out for NORTH. It
     * is stored unrotated as the NORTH entry of AABBS.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            net.minecraft.world.level.block.Block.m_49796_(7, 0, 0.7, 14, 0.5, 2.3),
            net.minecraft.world.level.block.Block.m_49796_(8.5, 0.5, 1, 12.5, 1, 2),
            net.minecraft.world.level.block.Block.m_49796_(7.5, 8, 1, 8.5, 9.5, 2),
            net.minecraft.world.level.block.Block.m_49796_(5, 7, 1, 8.5, 8, 2),
            net.minecraft.world.level.block.Block.m_49796_(4, 8, 2, 5, 12, 3),
            net.minecraft.world.level.block.Block.m_49796_(5, 7, 2, 6, 9, 3),
            net.minecraft.world.level.block.Block.m_49796_(3, 12, 3, 4, 13, 14),
            net.minecraft.world.level.block.Block.m_49796_(3, 11, 13, 5, 12, 14),
            net.minecraft.world.level.block.Block.m_49796_(10, 11, 13, 12, 12, 14),
            net.minecraft.world.level.block.Block.m_49796_(12, 12, 11, 13, 13, 13),
            net.minecraft.world.level.block.Block.m_49796_(13, 12, 10, 14, 13, 12),
            net.minecraft.world.level.block.Block.m_49796_(13, 9, 10, 14, 12, 11),
            net.minecraft.world.level.block.Block.m_49796_(13, 7, 9, 14, 10, 10),
            net.minecraft.world.level.block.Block.m_49796_(13, 7, 7, 14, 8, 9),
            net.minecraft.world.level.block.Block.m_49796_(13, 8, 6, 14, 9, 8),
            net.minecraft.world.level.block.Block.m_49796_(13, 9, 6, 14, 12, 7),
            net.minecraft.world.level.block.Block.m_49796_(13, 11, 5, 14, 13, 6),
            net.minecraft.world.level.block.Block.m_49796_(12, 12, 3, 13, 13, 6),
            net.minecraft.world.level.block.Block.m_49796_(10, 12, 1, 11, 13, 3),
            net.minecraft.world.level.block.Block.m_49796_(11, 12, 2, 12, 13, 4),
            net.minecraft.world.level.block.Block.m_49796_(4, 12, 2, 5, 13, 4),
            net.minecraft.world.level.block.Block.m_49796_(10, 1, 1, 11, 12, 2),
            net.minecraft.world.level.block.Block.m_49796_(11, 12, 12, 12, 13, 14),
            net.minecraft.world.level.block.Block.m_49796_(4, 10, 13, 11, 11, 14),
            net.minecraft.world.level.block.Block.m_49796_(4, 12, 5, 12, 14, 12),
            net.minecraft.world.level.block.Block.m_49796_(5, 11, 4, 11, 12.3, 6.5),
            net.minecraft.world.level.block.Block.m_49796_(7, 12, 4, 9, 14, 5),
            net.minecraft.world.level.block.Block.m_49796_(3, 1, 3, 13, 12, 13),
            net.minecraft.world.level.block.Block.m_49796_(7, 8, 2, 9, 10, 3),
            net.minecraft.world.level.block.Block.m_49796_(2.3, 0, 2.3, 4.3, 2, 4.3),
            net.minecraft.world.level.block.Block.m_49796_(2.3, 0, 11.7, 4.3, 2, 13.7),
            net.minecraft.world.level.block.Block.m_49796_(11.7, 0, 2.3, 13.7, 2, 4.3),
            net.minecraft.world.level.block.Block.m_49796_(11.7, 0, 11.7, 13.7, 2, 13.7),
            net.minecraft.world.level.block.Block.m_49796_(7.5, 14, 9.5, 8.5, 15, 10.5),
            net.minecraft.world.level.block.Block.m_49796_(7.5, 14, 6.5, 8.5, 15, 7.5),
            net.minecraft.world.level.block.Block.m_49796_(7.5, 15, 6.5, 8.5, 16, 10.5));
    /**
     * Built once at class load: NORTH reuses SHAPE as it is and the other three keys hold
     * Utils.rotateShape results, so m_5940_ does no rotation per call. The lookup expects FACING
     * to hold one of these four keys.
     */
    private static final Map<Direction, VoxelShape> AABBS = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, SHAPE,
            Direction.SOUTH, Utils.rotateShape(SHAPE, Direction.SOUTH),
            Direction.EAST, Utils.rotateShape(SHAPE, Direction.EAST),
            Direction.WEST, Utils.rotateShape(SHAPE, Direction.WEST)
    ));

    public XPVac() {
        super(BlockBehaviour.Properties
                .m_60944_(Material.f_76279_, MaterialColor.f_76409_)
                .m_60999_()
                .m_60913_(3.0F, 4.8F)
                .m_60918_(SoundType.f_56743_)
                .m_60955_());
        // Sets the default state to FACING NORTH. f_49792_ must already contain FACING, which
        // m_7926_ registers.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placed facing is the context's m_8125_() direction passed through m_122424_(). That
        // value later selects the matching AABBS entry.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
        // Registering FACING here is what lets the constructor, m_5573_ and m_5940_ set and read
        // it on states of this block.
        blockStateBuilder.m_61104_(FACING);
    }

    @Nonnull
    @Override
    public RenderShape m_7514_(@Nonnull BlockState state) {
        return RenderShape.MODEL;
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter getter, @NotNull BlockPos pos,
                              @NotNull CollisionContext collisionContext) {
        // A lookup in the precomputed map, so the outline follows whatever facing m_5573_ stored.
        return AABBS.get(state.m_61143_(FACING));
    }

   @Nonnull
    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos,
                                     @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult hit) {
        // If we have more than 0 item in our hand: do nothing
        if (level.f_46443_ && !player.m_21120_(hand).m_41619_()) {
            // On the client, a non-empty hand ends here with SUCCESS. An empty hand on the client
            // skips the server branch and returns PASS.
            return InteractionResult.SUCCESS;
        }

        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof XPVacBlockEntity) {
                XPVacBlockEntity xpVacBlockEntity = (XPVacBlockEntity) be;
                // When player.m_6144_() is true the fluid path runs; otherwise the block entity is
                // opened as a screen for this player.
                if (player.m_6144_()) {
                    LazyOptional<IFluidHandler> fluidHandler =
                            xpVacBlockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, hit.m_82434_());
                    fluidHandler.ifPresent(handler -> {
                        // Nothing happens with an empty hand or while tank 0 holds no fluid.
                        // FluidUtil then finds the handler at pos and side itself; this lambda's
                        // handler serves only for the check.
                        if (!player.m_21120_(hand).m_41619_() && !handler.getFluidInTank(0).isEmpty()) {
                            FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.m_82434_());
                        }
                    });
                } else {
                    // The ServerPlayer cast relies on this branch running only when level.f_46443_
                    // is false.
                    NetworkHooks.openScreen((ServerPlayer) player, xpVacBlockEntity, pos);
                }
                // SUCCESS is returned on the server whichever branch ran, even when the fluid
                // check skipped the exchange.
                return InteractionResult.SUCCESS;
            }
        }
        // Reached when no XPVacBlockEntity is at pos, or on the client with an empty hand.
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                        BlockState newState, boolean isMoving) {
        // Only a change to a different block runs this block; a state change within this block,
        // such as a new FACING, skips both the cleanup and the super call.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof XPVacBlockEntity) {
                // Containers.m_19002_ gets the block entity only on a ServerLevel, while
                // m_46717_(pos, this) below runs on either side.
                if (level instanceof ServerLevel) {
                    Containers.m_19002_(level, pos, (XPVacBlockEntity) be);
                }
                level.m_46717_(pos, this);
            }
            // The inherited handling runs last, after the block entity has been read at pos.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Creates a new XPVacBlockEntity for each position. m_6227_ and m_6810_ later fetch it
        // back through level.m_7702_(pos).
        return new XPVacBlockEntity(pos, state);
    }

    @javax.annotation.Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state,
                                                                  @NotNull BlockEntityType<T> blockEntityType) {
        // No ticker is returned when level.f_46443_ is true. Otherwise m_152132_ receives the
        // requested type, the registered XP_VAC_BE type and a lambda forwarding to
        // XPVacBlockEntity.serverTick.
        return level.f_46443_
                ? null
                : m_152132_(blockEntityType, BlockEntityRegistry.XP_VAC_BE.get(),
                (tLevel, pos, tState, tile) -> XPVacBlockEntity.serverTick(tLevel, pos, tState, tile));
    }


}

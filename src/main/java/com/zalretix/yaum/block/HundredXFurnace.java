/*
 * Defines a furnace block backed by HundredXFurnaceBlockEntity. m_142194_ creates that entity for
 * a position, m_7137_ hands it to the player as a MenuProvider, and m_142354_ supplies a ticker
 * that forwards to HundredXFurnaceBlockEntity.serverTick unless level.f_46443_ is true. Light
 * emission reads the state's f_61443_ flag. While f_48684_ is set, m_214162_ plays a sound and
 * spawns particles without touching the block entity.
 */
package com.zalretix.yaum.block;

import com.zalretix.yaum.block.entity.HundredXFurnaceBlockEntity;
import com.zalretix.yaum.registry.BlockEntityRegistry;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HundredXFurnace extends AbstractFurnaceBlock {
    public HundredXFurnace() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76278_)
                .m_60999_()
                .m_60978_(3.5f)
                .m_60953_(litBlockEmission()));
    }

    /**
     * The returned function is evaluated for each state: it gives 15 when f_61443_ is true and 0
     * otherwise, and the constructor passes it to m_60953_.
     */
    private static ToIntFunction<BlockState> litBlockEmission() {
        return (blockStateIn) -> blockStateIn.m_61143_(BlockStateProperties.f_61443_) ? 15 : 0;
    }

    @Override
    protected void m_7137_(@NotNull Level level, @NotNull BlockPos pos, @NotNull Player player) {
        BlockEntity blockentity = level.m_7702_(pos);
        // The type check keeps an absent block entity, or one of another class, from reaching the
        // MenuProvider cast; in that case the player is left untouched.
        if (blockentity instanceof HundredXFurnaceBlockEntity) {
            player.m_5893_((MenuProvider) blockentity);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new HundredXFurnaceBlockEntity(pos, state);
    }

    @javax.annotation.Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state,
                                                                  @NotNull BlockEntityType<T> type) {
        // Returns null when level.f_46443_ is true, so ticking happens only where it is false.
        // Otherwise m_152132_ receives the requested type, the registered HUNDRED_X_FURNACE_BE
        // type and the serverTick lambda.
        return level.f_46443_ ? null
                : m_152132_(type, BlockEntityRegistry.HUNDRED_X_FURNACE_BE.get(),
                (tLevel, pos, tState, tile) -> HundredXFurnaceBlockEntity.serverTick(tLevel, pos, tState, tile));
    }

    @Override
    public void m_214162_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos,
                          @NotNull RandomSource pRandom) {
        if (pState.m_61143_(f_48684_)) {
            double x = pPos.m_123341_() + 0.5D;
            double y = pPos.m_123342_();
            double z = pPos.m_123343_() + 0.5D;
            // A draw below 0.1 plays the sound at the bottom-centre point of the block: a draw of
            // 0.07 plays it and one of 0.42 does not.
            if (pRandom.m_188500_() < 0.1D) {
                pLevel.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = pState.m_61143_(f_48683_);
            Direction.Axis axis = direction.m_122434_();
            double faceOffset = 0.52D;
            double sideOffset = pRandom.m_188500_() * 0.6D - 0.3D;
            // On the facing axis the offset is step × 0.52, just past the face. For example, step
            // +1 gives 0.52, so x = blockX + 1.02. On the other axis sideOffset spreads particles up to
            // ±0.3 along the face.
            double offsetX = axis == Direction.Axis.X ? direction.m_122429_() * faceOffset : sideOffset;
            // The draw is scaled by 6/16, so a draw of 0.5 puts the particles 0.1875 above the
            // block's base.
            double offsetY = pRandom.m_188500_() * 6.0D / 16.0D;
            // With an X facing, Z takes sideOffset instead, mirroring how offsetX is chosen. A
            // facing on neither axis would leave both horizontal offsets at sideOffset.
            double offsetZ = axis == Direction.Axis.Z ? direction.m_122431_() * faceOffset : sideOffset;
            // Both particles are spawned at the same point with zero velocity arguments.
            pLevel.m_7106_(ParticleTypes.f_123762_, x + offsetX, y + offsetY, z + offsetZ, 0.0D, 0.0D, 0.0D);
            pLevel.m_7106_(ParticleTypes.f_123744_, x + offsetX, y + offsetY, z + offsetZ, 0.0D, 0.0D, 0.0D);
        }
    }
}

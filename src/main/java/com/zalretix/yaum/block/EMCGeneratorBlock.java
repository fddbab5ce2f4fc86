/*
 * Builds the EMC generator as a subclass of ProjectE's AlchemicalChest, tied to the block entity
 * type that getType returns. Placement and every neighbour update first ask the generator block
 * entity to refresh its connections, then defer to the chest behaviour. The block reports a
 * comparator-style value derived from its block entity. Breaking it with a pickaxe, outside the
 * two player-mode checks, spawns one generator item before the superclass handles the break.
 */
package com.zalretix.yaum.block;

import com.zalretix.yaum.block.entity.EmcGeneratorBlockEntity;
import com.zalretix.yaum.registry.projecte.YAUMPERegistry;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import moze_intel.projecte.gameObjs.blocks.AlchemicalChest;
import moze_intel.projecte.gameObjs.registration.impl.BlockEntityTypeRegistryObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.NotNull;

public class EMCGeneratorBlock extends AlchemicalChest {

    public EMCGeneratorBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.0f, 3600000.0f).m_60924_((state, level, pos) -> true));
    }

    @Nullable @Override
    public BlockEntityTypeRegistryObject<? extends EmcGeneratorBlockEntity> getType() {
        // Points the inherited chest behaviour at the generator's block entity type instead of
        // ProjectE's own.
        return YAUMPERegistry.EMC_GENERATOR_BE;
    }

    @Override
    public boolean m_7278_(@NotNull BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(@NotNull BlockState blockState, Level world, @NotNull BlockPos pos) {
        // The value comes from whatever block entity the level holds at pos, passed to
        // AbstractContainerMenu.m_38918_; m_7278_ returns true for every state to go with it.
        return AbstractContainerMenu.m_38918_(world.m_7702_(pos));
    }

    @Override
    public void m_6807_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull BlockState oldState, boolean isMoving) {
        // The connection refresh runs before the two level notifications and the superclass call,
        // and only if the block entity at pos is a generator.
        BlockEntity be = level.m_7702_(pos);
        if(be instanceof EmcGeneratorBlockEntity) {
            ((EmcGeneratorBlockEntity)be).refreshConnectedBE();
        }
        level.m_46672_(pos, this);
        level.m_46717_(pos, this);
        super.m_6807_(state, level, pos, oldState, isMoving);
    }

    @Override @NotNull
    public BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pDirection, @NotNull BlockState pNeighborState, LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {
        // Refreshes on every neighbour change regardless of direction, and returns the
        // superclass's state unchanged.
        BlockEntity be = pLevel.m_7702_(pCurrentPos);
        if(be instanceof EmcGeneratorBlockEntity) {
            ((EmcGeneratorBlockEntity)be).refreshConnectedBE();
        }
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return player.m_36298_(state);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // The extra drop needs both player checks to be false and a PickaxeItem in the hand
        // m_21205_ returns.
        if(!player.m_7500_() && !player.m_5833_() && player.m_21205_().m_41720_() instanceof PickaxeItem) {
            // Spawns at the position's three integer coordinates with no offset.
            ItemEntity itemEntity = new ItemEntity(level,
                    pos.m_123341_(),
                    pos.m_123342_(),
                    pos.m_123343_(),
                    new ItemStack(YAUMPERegistry.EMC_GENERATOR.m_5456_()));
            level.m_7967_(itemEntity);
        }
        // The drop is spawned before the superclass runs, and its return value is passed through
        // untouched.
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }
}

// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: ProjectE's chest block: its block entity type with tickers, and using it opens its menu.
package moze_intel.projecte.gameObjs.blocks;

import javax.annotation.Nullable;
import moze_intel.projecte.gameObjs.block_entities.EmcChestBlockEntity;
import moze_intel.projecte.gameObjs.registration.impl.BlockEntityTypeRegistryObject;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Unlike ProjectE's chest block, this one has no facing or waterlogged state.
 */
public abstract class AlchemicalChest extends Block implements EntityBlock {
    protected AlchemicalChest(Properties properties) { super(properties); }

    @Nullable public abstract BlockEntityTypeRegistryObject<? extends EmcChestBlockEntity> getType();

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof EmcChestBlockEntity chest) NetworkHooks.openScreen((ServerPlayer) player, chest, pos);
        return InteractionResult.SUCCESS;
    }

    @Nullable @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return getType() == null ? null : getType().get().create(pos, state); }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return getType() != null && getType().get() == type ? (BlockEntityTicker<T>) getType().getTicker(level.f_46443_) : null;
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the item that places a block.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }
    @Override public String getDescriptionId() { return block.m_7705_(); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext ctx = new BlockPlaceContext(context);
        if (!ctx.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(ctx);
        Level level = ctx.m_43725_();
        // Unlike the game, there is no check that entities leave room for the block, and no
        // placed-by callback or block-entity data is applied after placing.
        if (state == null || !state.m_60710_(level, ctx.m_8083_()) || !level.m_7731_(ctx.m_8083_(), state, 11)) return InteractionResult.FAIL;
        Player player = ctx.m_43723_();
        SoundType sound = level.m_8055_(ctx.m_8083_()).m_60734_().getSoundType(state);
        level.m_5594_(player, ctx.m_8083_(), sound.getPlaceSound(), SoundSource.BLOCKS, (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F);
        if (player == null || !player.m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

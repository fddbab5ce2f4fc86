// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a kind of block entity and the blocks that hold it.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = Registry.BLOCK_ENTITY_TYPE.register(new ResourceLocation("chest"), new BlockEntityType<>(ChestBlockEntity::new, Set.of(Blocks.CHEST)));
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    @Nullable public T create(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.m_60734_()); }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }

        /**
         * Drops the data type, which the game's builder stores in the type it builds.
         */
        public BlockEntityType<T> m_58966_(@Nullable Object dataType) { return new BlockEntityType<>(factory, validBlocks); }
    }
}

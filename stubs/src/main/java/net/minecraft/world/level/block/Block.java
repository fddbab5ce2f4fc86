// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block type.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_166049_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    public static boolean m_49918_(VoxelShape shape, Direction side) { return shape.coversFace(side); }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return f_49792_; }

    @Nullable public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    @Override public Item m_5456_() { return Item.byBlock(this); }
    public String m_7705_() {
        ResourceLocation id = Registry.BLOCK.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_();
    }
    public SoundType getSoundType(BlockState state) { return properties.soundType; }

    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) { return player.m_36298_(state); }

    /** Removes the block for a player, leaving its fluid behind. */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Unlike Forge's default, this does not call the block's playerWillDestroy hook before
        // setting the fluid's block.
        return level.m_7731_(pos, fluid.createLegacyBlock(), level.f_46443_ ? 11 : 3);
    }

    @Override public String toString() { return "Block{" + Registry.BLOCK.m_7981_(this) + "}"; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the overridable behaviour of a
// block and its properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import java.util.function.UnaryOperator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.isAir ? Shapes.m_83040_() : Shapes.block(); }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_(); }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public FluidState m_5888_(BlockState state) { return Fluids.EMPTY.m_76145_(); }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public boolean m_7278_(BlockState state) { return false; }
    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }
    /**
     * Gives the signal set on the properties, while the game's base block gives 0 and leaves
     * signals to redstone sources.
     */
    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction side) { return properties.signal; }

    /** Turns any facing property of the state with the rotation, as blocks with a facing do. */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return turnFacing(state, rotation::rotate); }
    /**
     * Here mirroring also turns a facing property, while the game's base block returns the state
     * unchanged for both rotate and mirror and leaves that to subclasses.
     */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return turnFacing(state, mirror::mirror); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState turnFacing(BlockState state, UnaryOperator<Direction> turn) {
        for (Property p : state.getValues().keySet())
            if (p.getName().equals("facing") && state.m_61143_(p) instanceof Direction d && p.getPossibleValues().contains(turn.apply(d)))
                return state.m_61124_(p, turn.apply(d));
        return state;
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public final Material material;
        public final MaterialColor color;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean isAir;
        public boolean isValidSpawn = true;
        public boolean requiresCorrectToolForDrops;
        public boolean randomTicks;
        public float destroyTime;
        public float explosionResistance;
        public int signal;
        public SoundType soundType = SoundType.STONE;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public StatePredicate isRedstoneConductor = (state, level, pos) -> state.m_60838_(level, pos);

        private Properties(Material material, MaterialColor color) {
            this.material = material;
            this.color = color;
        }

        /**
         * Uses no map colour, while the game takes the material's own colour.
         */
        public static Properties m_60939_(Material material) { return new Properties(material, MaterialColor.NONE); }
        public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(material, color); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_155956_(float resistance) { explosionResistance = resistance; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60924_(StatePredicate predicate) { isRedstoneConductor = predicate; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        /**
         * Also clears collision and occlusion, while the game's air() sets only the air flag and
         * leaves those to noCollission().
         */
        public Properties air() { isAir = true; return noCollission(); }
        public Properties noSpawns() { isValidSpawn = false; return this; }
        public Properties signal(int power) { signal = power; return this; }
    }
}

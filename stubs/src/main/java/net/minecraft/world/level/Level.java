// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a world: blocks in 16x16x16 sections, block entities and their tickers, entities, neighbour and shape
// updates, redstone signal, light, rays and sounds. ServerLevel and ClientLevel share it.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(Registry.DIMENSION_REGISTRY, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final RecipeManager recipeManager;
    private final RandomSource random = RandomSource.create();
    private final ChunkSource chunkSource = new ChunkSource(new LevelLightEngine(this));
    private final Long2ObjectOpenHashMap<BlockState[]> sections = new Long2ObjectOpenHashMap<>();
    private final Long2IntOpenHashMap skyHeights = new Long2IntOpenHashMap();
    private final Set<BlockPos> lightSources = new LinkedHashSet<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, RecipeManager recipeManager) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.recipeManager = recipeManager;
        skyHeights.defaultReturnValue(Integer.MIN_VALUE);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public RecipeManager m_7465_() { return recipeManager; }
    public RandomSource m_213780_() { return random; }
    public ChunkSource m_7726_() { return chunkSource; }
    /**
     * Fixed at -64 for every dimension, whereas the game takes the bottom of the world from the
     * dimension type.
     */
    public int m_141937_() { return -64; }
    public int skyHeight(int x, int z) { return skyHeights.get(column(x, z)); }
    public Set<BlockPos> lightSources() { return lightSources; }

    private static long column(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }
    private static long section(BlockPos p) { return ((long) (p.m_123341_() >> 4) & 0x3FFFFF) << 42 | ((long) (p.m_123342_() >> 4) & 0xFFFFF) << 22 | ((long) (p.m_123343_() >> 4) & 0x3FFFFF); }
    private static int index(BlockPos p) { return (p.m_123342_() & 15) << 8 | (p.m_123343_() & 15) << 4 | (p.m_123341_() & 15); }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState[] s = sections.get(section(pos));
        BlockState state = s == null ? null : s[index(pos)];
        // Any position never set reads as plain air, even outside the build height, where the game
        // gives void air instead.
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** Sets a block as the game does: removal and placement callbacks, the block entity, then by the flags
     * 1 neighbour updates, 2 the client, and (unless 16) shape updates of the neighbours. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Unlike the game, nothing stops a set outside the build height, flag 1 neighbour updates
        // also run on the client, and neighbour shape updates recurse with no depth limit.
        pos = pos.immutable();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        sections.computeIfAbsent(section(pos), k -> new BlockState[4096])[index(pos)] = state;
        updateSkyAndLight(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (old.m_60734_() != state.m_60734_() && old.hasBlockEntity()) removeBlockEntity(pos);
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
        if (state.hasBlockEntity()) {
            BlockEntity be = m_7702_(pos);
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) setBlockEntity(be);
            } else {
                be.setBlockState(state);
                addTicker(be);
            }
        }
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        if ((flags & 16) == 0)
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                BlockState ns = m_8055_(n);
                BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), state, this, n, pos);
                if (updated != ns) m_7731_(n, updated, flags & ~1);
            }
        return true;
    }

    private void updateSkyAndLight(BlockPos pos, BlockState state) {
        if (state.getLightEmission() > 0) lightSources.add(pos);
        else lightSources.remove(pos);
        long col = column(pos.m_123341_(), pos.m_123343_());
        boolean blocksSky = !state.m_60795_() && (state.m_60734_().properties().hasCollision || !state.m_60819_().m_76178_());
        int top = skyHeights.get(col);
        if (blocksSky && pos.m_123342_() > top) skyHeights.put(col, pos.m_123342_());
        else if (!blocksSky && pos.m_123342_() == top) {
            int y = top - 1;
            while (y >= m_141937_() && m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) y--;
            skyHeights.put(col, y < m_141937_() ? Integer.MIN_VALUE : y);
        }
    }

    public void setBlockEntity(BlockEntity be) {
        removeBlockEntity(be.m_58899_());
        be.m_142339_(this);
        blockEntities.put(be.m_58899_(), be);
        addTicker(be);
    }

    @SuppressWarnings("unchecked")
    private void addTicker(BlockEntity be) {
        BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) be.m_58900_().m_60734_()).m_142354_(this, be.m_58900_(), (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.getType());
        if (ticker != null) tickers.put(be, ticker);
        else tickers.remove(be);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.setRemoved();
            tickers.remove(be);
        }
    }

    protected void tickBlockEntities() {
        new ArrayList<>(tickers.entrySet()).forEach(e -> {
            BlockEntity be = e.getKey();
            if (!be.isRemoved() && be.getType().isValid(m_8055_(be.m_58899_()))) e.getValue().tick(this, be.m_58899_(), be.m_58900_(), be);
        });
    }

    protected void tickEntities() {
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    /**
     * Empty here, so flag 2 sends nothing; the game's server level passes the change on to the
     * clients that watch that chunk.
     */
    public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {}

    public void m_46672_(BlockPos pos, Block from) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = m_8055_(n);
            ns.m_60734_().m_6861_(ns, this, n, from, pos, false);
        }
    }

    /** Tells comparators beside the block its output changed; the host has no comparator blocks to tell. */
    public void m_46717_(BlockPos pos, Block block) {}

    /**
     * Only each neighbour's own signal counts here; the game also counts power that reaches a
     * conducting neighbour block from its other sides.
     */
    public boolean m_46753_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            if (m_8055_(n).getSignal(this, n, d) > 0) return true;
        }
        return false;
    }

    /**
     * Scheduled block and fluid ticks are dropped here, whereas the game runs them once the delay
     * has passed.
     */
    public void m_186460_(BlockPos pos, Block block, int delay) {}
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    /**
     * Always adds the entity and returns true; the game can refuse an entity and return false.
     */
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.m_213877_() && e.m_20191_().intersects(box) && predicate.test(e)) found.add(e);
        return found;
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> true); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return (List<T>) m_6249_(null, box, type::isInstance); }

    public List<Entity> entities() { return List.copyOf(entities); }
    public List<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }
    public abstract List<? extends Player> players();

    /**
     * A negative distance finds no player here, while the game treats it as no limit; spectators
     * are not skipped either, unlike in the game.
     */
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        return players().stream().filter(p -> p.m_20182_().distanceTo(entity.m_20182_()) <= distance)
                .min(Comparator.comparingDouble(p -> p.m_20182_().distanceTo(entity.m_20182_()))).orElse(null);
    }

    public Stream<BlockState> m_45556_(AABB box) {
        return BlockPos.betweenClosed(new BlockPos(box.f_82288_, box.f_82289_, box.f_82290_), new BlockPos(box.f_82291_, box.f_82292_, box.f_82293_)).map(this::m_8055_);
    }

    /** The collision boxes, in world coordinates, of the blocks the area reaches into. */
    public List<AABB> collisionBoxes(AABB area) {
        List<AABB> boxes = new ArrayList<>();
        BlockPos.betweenClosed(new BlockPos(area.f_82288_ - 1, area.f_82289_ - 1, area.f_82290_ - 1), new BlockPos(area.f_82291_ + 1, area.f_82292_ + 1, area.f_82293_ + 1)).forEach(p -> {
            for (AABB b : m_8055_(p).m_60812_(this, p).toAabbs()) {
                AABB w = b.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_());
                if (w.intersects(area.m_82400_(1.0E-7))) boxes.add(w);
            }
        });
        return boxes;
    }

    public boolean m_45756_(@Nullable Entity entity, AABB box) { return collisionBoxes(box).stream().noneMatch(b -> b.intersects(box)); }

    /** Casts the ray block by block and returns the first block shape or fluid it meets, as the context asks. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.from(), b = ctx.to();
        int x = Mth.floor(a.f_82479_), y = Mth.floor(a.f_82480_), z = Mth.floor(a.f_82481_);
        int ex = Mth.floor(b.f_82479_), ey = Mth.floor(b.f_82480_), ez = Mth.floor(b.f_82481_);
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tx = tdx * (sx > 0 ? 1 - Mth.frac(a.f_82479_) : Mth.frac(a.f_82479_));
        double ty = tdy * (sy > 0 ? 1 - Mth.frac(a.f_82480_) : Mth.frac(a.f_82480_));
        double tz = tdz * (sz > 0 ? 1 - Mth.frac(a.f_82481_) : Mth.frac(a.f_82481_));
        // The walk gives up after 1024 blocks here; the game's traversal has no such cap.
        for (int steps = 0; steps < 1024; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockHitResult hit = clipBlock(ctx, pos);
            if (hit != null) return hit;
            if (x == ex && y == ey && z == ez) break;
            if (tx < ty && tx < tz) { if (tx > 1) break; x += sx; tx += tdx; }
            else if (ty < tz) { if (ty > 1) break; y += sy; ty += tdy; }
            else { if (tz > 1) break; z += sz; tz += tdz; }
        }
        // A miss always faces UP here, whereas the game picks the direction nearest to the vector
        // from the end back to the start.
        return BlockHitResult.miss(b, Direction.UP, new BlockPos(b));
    }

    @Nullable
    private BlockHitResult clipBlock(ClipContext ctx, BlockPos pos) {
        BlockState state = m_8055_(pos);
        VoxelShape shape = ctx.block() == ClipContext.Block.COLLIDER ? state.m_60812_(this, pos) : state.getShape(this, pos);
        FluidState fluid = state.m_60819_();
        boolean fluidCounts = ctx.fluid() == ClipContext.Fluid.ANY && !fluid.m_76178_() || ctx.fluid() == ClipContext.Fluid.SOURCE_ONLY && fluid.isSource();
        if (fluidCounts) shape = Shapes.m_83110_(shape, Shapes.m_166049_(0, 0, 0, 1, fluid.getHeight(), 1));
        BlockHitResult best = null;
        for (AABB box : shape.toAabbs()) {
            BlockHitResult hit = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).clip(ctx.from(), ctx.to(), pos);
            if (hit != null && (best == null || hit.getLocation().distanceTo(ctx.from()) < best.getLocation().distanceTo(ctx.from()))) best = hit;
        }
        return best;
    }

    /**
     * Sounds, particles and entity events are dropped here; the game's server level sends them on
     * to nearby players.
     */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch); }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7605_(Entity entity, byte event) {}

    /** Drops a stack as an item entity at the centre of the block. */
    public void dropItem(BlockPos pos, ItemStack stack) {
        if (!f_46443_ && !stack.m_41619_()) m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack));
    }
}

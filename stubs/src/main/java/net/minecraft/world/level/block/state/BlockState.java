// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: one state of a block; the block's
// behaviour methods are reached through it.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    public Collection<Property<?>> m_61147_() { return values.keySet(); }
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        BlockState state = definition.with(changed);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return state;
    }

    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property) {
        var possible = property.getPossibleValues();
        return m_61124_(property, possible.get((possible.indexOf(m_61143_(property)) + 1) % possible.size()));
    }

    public boolean m_60795_() { return owner.properties().isAir; }
    public Material m_60767_() { return owner.properties().material; }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }
    public BlockState m_60715_(Mirror mirror) { return owner.m_6943_(this, mirror); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.empty()); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.getCollisionShape(this, level, pos, CollisionContext.empty()); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction side) { return m_60812_(level, pos).coversFace(side); }
    /** Whether the collision shape fills the whole block. */
    public boolean m_60838_(BlockGetter level, BlockPos pos) { return m_60812_(level, pos).toAabbs().stream().anyMatch(b -> b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1); }
    /**
     * The entity type is ignored here, and the block's spawn flag is combined with the sturdy-top
     * and light-below-14 checks. The game instead tests each block's own spawn predicate, which
     * makes those two checks only by default, so a block with its own spawn rule can give a
     * different answer in this stub.
     */
    public boolean m_60643_(BlockGetter level, BlockPos pos, EntityType<?> type) { return owner.properties().isValidSpawn && isFaceSturdy(level, pos, Direction.UP) && getLightEmission() < 14; }
    public int getSignal(BlockGetter level, BlockPos pos, Direction side) { return owner.getSignal(this, level, pos, side); }
    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return owner.properties().isRedstoneConductor.test(this, level, pos); }

    /**
     * Property values are appended in the map's own text format, whereas the game writes them in
     * square brackets as name=value pairs joined by commas.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Block{" + owner + "}");
        if (!values.isEmpty()) sb.append(values);
        return sb.toString();
    }
}

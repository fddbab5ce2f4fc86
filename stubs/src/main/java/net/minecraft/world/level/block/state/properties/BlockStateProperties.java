// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.values());
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);
    public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
    public static final EnumProperty<SlabType> SLAB_TYPE = EnumProperty.create("type", SlabType.class);
    public static final EnumProperty<DoorHingeSide> DOOR_HINGE = EnumProperty.create("hinge", DoorHingeSide.class);

    /**
     * The game keeps these enums as separate classes of this package, and each one gives its own
     * serialized names.
     */
    public enum Half { TOP, BOTTOM }

    public enum DoubleBlockHalf { UPPER, LOWER }

    public enum SlabType { TOP, BOTTOM, DOUBLE }

    public enum DoorHingeSide { LEFT, RIGHT }
}

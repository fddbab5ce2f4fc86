// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a door (both halves are placed as two blocks).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
    public static final DirectionProperty f_52726_ = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty f_52727_ = BooleanProperty.m_61465_("open");
    public static final EnumProperty<BlockStateProperties.DoorHingeSide> f_52728_ = BlockStateProperties.DOOR_HINGE;
    public static final EnumProperty<BlockStateProperties.DoubleBlockHalf> f_52730_ = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public DoorBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_52727_, false));
    }

    /**
     * Only facing, open, hinge and half are registered here, while the game's door also has a
     * powered property.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52726_, f_52727_, f_52728_, f_52730_); }
}

// Stand-in for the elevator mod (elevatorid), not the real thing: its white elevator block with the boolean
// "directional" property, registered when the mod is loaded.
package xyz.vsngamer.elevatorid;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;

public class ElevatorMod {
    public static final BooleanProperty DIRECTIONAL = BooleanProperty.m_61465_("directional");

    public static void register() {
        Registry.BLOCK.register(new ResourceLocation("elevatorid", "elevator_white"), new Block(Block.Properties.m_60939_(Material.f_76272_)) {
            @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(DIRECTIONAL); }
        });
    }
}

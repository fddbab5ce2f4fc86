// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the item handler of one face of a sided container.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;

public class SidedInvWrapper extends InvWrapper {
    public SidedInvWrapper(WorldlyContainer container, Direction side) { super(container, side); }
}

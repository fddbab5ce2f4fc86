// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: placing a block: at the clicked block when it can be replaced, else next to it.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.getHand(), context.m_43722_(), context.hitResult);
        this.replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_60767_().isReplaceable();
        this.relativePos = replaceClicked ? context.m_8083_() : context.m_8083_().m_121945_(context.m_43719_());
    }

    @Override public BlockPos m_8083_() { return relativePos; }
    public boolean canPlace() { return replaceClicked || m_43725_().m_8055_(relativePos).m_60767_().isReplaceable(); }

    /** As nearestByLook, but placing next to the clicked block puts the direction into that block first. */
    public Direction[] m_6232_() {
        Direction into = m_43719_().m_122424_();
        return replaceClicked ? nearestByLook() : Stream.concat(Stream.of(into), Arrays.stream(nearestByLook()).filter(d -> d != into)).toArray(Direction[]::new);
    }

    /** The six directions ordered by how nearly the player looks along each. */
    private Direction[] nearestByLook() {
        if (m_43723_() == null) return Direction.values();
        Vec3 look = m_43723_().m_20252_(1.0F);
        return Arrays.stream(Direction.values())
                .sorted(Comparator.comparingDouble(d -> -(d.m_122429_() * look.f_82479_ + d.getStepY() * look.f_82480_ + d.m_122431_() * look.f_82481_)))
                .toArray(Direction[]::new);
    }

    public Direction m_7820_() { return nearestByLook()[0]; }
}

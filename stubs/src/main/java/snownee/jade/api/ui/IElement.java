// Stand-in for Jade (the block tooltip mod), not the real thing: one element of a tooltip.
package snownee.jade.api.ui;

import javax.annotation.Nullable;
import net.minecraft.world.phys.Vec2;

public interface IElement {
    IElement translate(Vec2 offset);
    IElement size(Vec2 size);
    IElement message(@Nullable String message);
    IElement align(Align align);

    enum Align { LEFT, RIGHT }
}

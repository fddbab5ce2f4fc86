// Stand-in for Jade (the block tooltip mod), not the real thing: a tooltip element: an item icon or a line of text, with its offset, size and alignment.
package snownee.jade.api.ui;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;

public class Element implements IElement {
    public final ItemStack item;
    @Nullable public final Component text;
    public Vec2 offset = new Vec2(0, 0);
    @Nullable public Vec2 size;
    @Nullable public String message;
    public Align align = Align.LEFT;

    public Element(ItemStack item, @Nullable Component text) {
        this.item = item;
        this.text = text;
    }

    @Override public IElement translate(Vec2 offset) { this.offset = offset; return this; }
    @Override public IElement size(Vec2 size) { this.size = size; return this; }
    @Override public IElement message(@Nullable String message) { this.message = message; return this; }
    @Override public IElement align(Align align) { this.align = align; return this; }
}

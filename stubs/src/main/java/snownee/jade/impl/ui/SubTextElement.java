// Stand-in for Jade (the block tooltip mod), not the real thing: a small line of text in a tooltip.
package snownee.jade.impl.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import snownee.jade.api.ui.Element;

public class SubTextElement extends Element {
    public SubTextElement(Component text) { super(ItemStack.f_41583_, text); }
}

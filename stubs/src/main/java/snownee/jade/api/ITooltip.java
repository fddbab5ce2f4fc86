// Stand-in for Jade (the block tooltip mod), not the real thing: a tooltip being built.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import snownee.jade.api.ui.Element;
import snownee.jade.api.ui.IElement;

public interface ITooltip {
    void add(IElement element);
    List<IElement> elements();

    default ElementHelper getElementHelper() { return new ElementHelper(); }

    static ITooltip create() {
        List<IElement> elements = new ArrayList<>();
        return new ITooltip() {
            @Override public void add(IElement element) { elements.add(element); }
            @Override public List<IElement> elements() { return elements; }
        };
    }

    class ElementHelper {
        /**
         * The scale argument is ignored in this stub, whereas Jade sizes the item icon by it.
         */
        public IElement item(ItemStack stack, float scale) { return new Element(stack, null); }
    }
}

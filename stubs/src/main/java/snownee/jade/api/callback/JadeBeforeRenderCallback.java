// Stand-in for Jade (the block tooltip mod), not the real thing: called before a tooltip box is drawn; may change the box.
package snownee.jade.api.callback;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.Rect2i;
import snownee.jade.api.Accessor;
import snownee.jade.api.ITooltip;

public interface JadeBeforeRenderCallback {
    boolean beforeRender(ITooltip tooltip, Rect2i rect, PoseStack matrices, Accessor<?> accessor, ColorSetting color);

    class ColorSetting {}
}

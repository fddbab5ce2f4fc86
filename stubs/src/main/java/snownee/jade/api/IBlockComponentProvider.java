// Stand-in for Jade (the block tooltip mod), not the real thing: adds lines to the tooltip of a block.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider {
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);
    ResourceLocation getUid();
}

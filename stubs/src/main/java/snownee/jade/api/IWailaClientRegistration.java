// Stand-in for Jade (the block tooltip mod), not the real thing: where plugins add tooltip providers and render callbacks.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;
import snownee.jade.api.callback.JadeBeforeRenderCallback;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> block);
    void addBeforeRenderCallback(JadeBeforeRenderCallback callback);
}

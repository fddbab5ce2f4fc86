/*
 * The Jade client entry point: it ties the EMC generator tooltip provider to EMCGeneratorBlock and
 * adds the before-render callback.
 */
package com.zalretix.yaum.compat.jade;

import com.zalretix.yaum.block.EMCGeneratorBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadeCompat implements IWailaPlugin
{
    @Override
    public void registerClient(IWailaClientRegistration registration)
    {
        // Although the provider is bound to EMCGeneratorBlock here, it still checks the block type
        // itself.
        registration.registerBlockComponent(EMCGeneratorBlockBlockInfoProvider.INSTANCE, EMCGeneratorBlock.class);
        registration.addBeforeRenderCallback(EMCGeneratorBeforeRenderCallback.INSTANCE);
    }
}

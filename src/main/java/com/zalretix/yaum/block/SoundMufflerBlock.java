package com.zalretix.yaum.block;

import com.zalretix.yaum.registry.SoundRegistry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.util.ForgeSoundType;

public class SoundMufflerBlock extends Block {
    /**
     * The suppliers delay SoundRegistry lookups until a sound plays, so this static field can
     * initialise before the sounds are registered. Volume and pitch are both 1; then come the
     * break, step, place, hit and fall sounds.
     */
    private static final ForgeSoundType SM_SOUND_TYPE = new ForgeSoundType(1F,1F ,
            () -> SoundRegistry.SM_BREAK.get(),
            () -> SoundRegistry.SM_PLACE.get(),
            () -> SoundRegistry.SM_PLACE.get(),
            () -> SoundRegistry.SM_PLACE.get(),
            () -> SoundRegistry.SM_PLACE.get());

    public SoundMufflerBlock() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76272_)
                .m_60978_(.3f)
                .m_60918_(SM_SOUND_TYPE)
                .m_155956_(Float.MAX_VALUE));
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block sound type whose sounds are looked up when played.
package net.minecraftforge.common.util;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class ForgeSoundType extends SoundType {
    private final Supplier<SoundEvent> breakSound;
    private final Supplier<SoundEvent> placeSound;

    public ForgeSoundType(float volume, float pitch, Supplier<SoundEvent> breakSound, Supplier<SoundEvent> stepSound, Supplier<SoundEvent> placeSound, Supplier<SoundEvent> hitSound, Supplier<SoundEvent> fallSound) {
        super(volume, pitch, null, null);
        this.breakSound = breakSound;
        this.placeSound = placeSound;
    }

    @Override public SoundEvent getBreakSound() { return breakSound.get(); }
    @Override public SoundEvent getPlaceSound() { return placeSound.get(); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: fired when the client plays a sound; a listener may swap the sound or silence it (null).
package net.minecraftforge.client.event.sound;

import javax.annotation.Nullable;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event {
    private final SoundInstance originalSound;
    @Nullable private SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) {
        this.originalSound = sound;
        this.sound = sound;
    }

    @Nullable public SoundInstance getSound() { return sound; }
    public void setSound(@Nullable SoundInstance sound) { this.sound = sound; }
    public SoundInstance getOriginalSound() { return originalSound; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the client's sound output: Forge's PlaySoundEvent may change or silence each sound; what is left is
// kept in a list instead of being heard.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getSound() != null) played.add(event.getSound());
    }
}

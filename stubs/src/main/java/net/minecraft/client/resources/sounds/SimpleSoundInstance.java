// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a sound played once at a position.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) implements SoundInstance {
    @Override public ResourceLocation m_7904_() { return sound.getLocation(); }
    @Override public double m_7772_() { return x; }
    @Override public double m_7780_() { return y; }
    @Override public double m_7778_() { return z; }
}

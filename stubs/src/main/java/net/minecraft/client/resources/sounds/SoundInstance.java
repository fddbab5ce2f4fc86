// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a sound playing somewhere.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation m_7904_();
    double m_7772_();
    double m_7780_();
    double m_7778_();
}

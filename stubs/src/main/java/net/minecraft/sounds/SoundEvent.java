// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a sound.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }
    @Override public String toString() { return "SoundEvent{" + location + "}"; }
}

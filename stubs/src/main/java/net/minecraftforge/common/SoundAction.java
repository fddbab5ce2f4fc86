// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a fluid sound action.
package net.minecraftforge.common;

public record SoundAction(String name) {}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the category of a sound.
package net.minecraft.sounds;

public enum SoundSource { MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT }

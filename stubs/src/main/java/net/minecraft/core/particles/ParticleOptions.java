// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a particle to spawn.
package net.minecraft.core.particles;

public interface ParticleOptions {}

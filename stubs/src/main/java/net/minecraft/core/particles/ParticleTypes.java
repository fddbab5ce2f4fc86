// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the particles the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions() {};
    public static final ParticleOptions f_123762_ = new ParticleOptions() {};
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the game's random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Both factories wrap java.util.Random here, while the game returns its own generator classes
     * instead.
     */
    static RandomSource m_216335_(long seed) { return new Java(new Random(seed)); }
    static RandomSource create() { return new Java(new Random()); }

    Random random();
    default double m_188500_() { return random().nextDouble(); }
    default float m_188501_() { return random().nextFloat(); }
    default int m_188503_(int bound) { return random().nextInt(bound); }
    default int m_216339_(int min, int max) { return min + random().nextInt(max - min + 1); }
    default double nextGaussian() { return random().nextGaussian(); }
    default long nextLong() { return random().nextLong(); }

    record Java(Random random) implements RandomSource {}
}

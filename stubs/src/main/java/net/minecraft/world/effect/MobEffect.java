// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a 2D vector.
package net.minecraft.world.phys;

public record Vec2(float x, float y) {}

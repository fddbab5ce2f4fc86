// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an entity attribute.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {}

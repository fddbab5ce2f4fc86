// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the spawn category of an entity.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }

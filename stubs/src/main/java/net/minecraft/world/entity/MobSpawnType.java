// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: why an entity was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { SPAWN_EGG }

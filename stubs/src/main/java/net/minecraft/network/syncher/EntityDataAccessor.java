// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the key of one synced entity value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}

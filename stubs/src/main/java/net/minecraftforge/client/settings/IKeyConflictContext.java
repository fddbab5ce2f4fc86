// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: when a key mapping is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {}

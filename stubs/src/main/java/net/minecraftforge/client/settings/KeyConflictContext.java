// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: when a key mapping is active.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext { UNIVERSAL, GUI, IN_GAME }

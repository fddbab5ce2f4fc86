// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the physical side.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }

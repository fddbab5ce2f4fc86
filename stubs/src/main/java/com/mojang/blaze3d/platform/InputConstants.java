// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: input key kinds.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}

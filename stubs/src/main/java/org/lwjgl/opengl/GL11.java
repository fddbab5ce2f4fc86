// Stand-in for the host (Minecraft 1.19.2 with Forge, LWJGL's OpenGL binding), not the real thing: GL calls accepted and ignored.
package org.lwjgl.opengl;

public class GL11 {
    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }
}

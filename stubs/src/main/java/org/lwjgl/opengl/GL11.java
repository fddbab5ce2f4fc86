// Stand-in for the host (Minecraft 1.19.2 with Forge, LWJGL's OpenGL binding), not the real thing: GL calls accepted and ignored.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LINE_SMOOTH = 2848;
    public static final int GL_BLEND = 3042;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a screen rectangle.
package net.minecraft.client.renderer;

public class Rect2i {
    private int x, y, width, height;

    public Rect2i(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public void m_173056_(int width) { this.width = width; }
}

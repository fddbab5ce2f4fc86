// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: how far a cube grows on each side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}

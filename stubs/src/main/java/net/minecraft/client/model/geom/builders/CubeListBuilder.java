// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: collects the cubes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<Box> boxes = new ArrayList<>();
    private int u;
    private int v;

    record Box(int u, int v, float x, float y, float z, float w, float h, float d, float grow) {
    }

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        boxes.add(new Box(u, v, x, y, z, w, h, d, deformation.grow));
        return this;
    }
}

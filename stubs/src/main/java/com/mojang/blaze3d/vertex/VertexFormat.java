// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a named vertex layout.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }

    public enum Mode { LINES, DEBUG_LINES, TRIANGLES, QUADS }
}

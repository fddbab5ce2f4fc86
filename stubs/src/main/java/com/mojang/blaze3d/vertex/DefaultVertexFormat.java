// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the vertex layouts in use.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("POSITION_COLOR");
    public static final VertexFormat f_85817_ = new VertexFormat("POSITION_TEX");
    public static final VertexFormat f_85818_ = new VertexFormat("POSITION_COLOR_TEX");
    public static final VertexFormat NEW_ENTITY = new VertexFormat("NEW_ENTITY");
    public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat("POSITION_COLOR_NORMAL");
}

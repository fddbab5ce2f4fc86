// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: GL state names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE, ZERO, SRC_ALPHA, DST_ALPHA, ONE_MINUS_SRC_ALPHA }

    public enum DestFactor { ONE, ZERO, DST_ALPHA, ONE_MINUS_SRC_ALPHA }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: tooltip detail level.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}

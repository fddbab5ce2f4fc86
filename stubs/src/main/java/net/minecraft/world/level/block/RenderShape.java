// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }

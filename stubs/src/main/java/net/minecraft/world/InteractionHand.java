// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a hand.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }

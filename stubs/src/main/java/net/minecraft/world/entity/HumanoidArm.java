// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the main arm.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }

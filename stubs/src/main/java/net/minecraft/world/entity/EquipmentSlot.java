// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an equipment slot.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }

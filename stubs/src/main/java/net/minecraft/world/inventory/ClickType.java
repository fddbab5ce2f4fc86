// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: how a slot is clicked.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE }

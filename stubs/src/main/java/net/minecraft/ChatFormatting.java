// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: chat colours.
package net.minecraft;

public enum ChatFormatting { BLACK, DARK_GREEN, AQUA, RED, GREEN, YELLOW, WHITE }

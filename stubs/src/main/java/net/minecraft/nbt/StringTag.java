// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte getId() { return 8; }
    @Override public Tag copy() { return this; }
}

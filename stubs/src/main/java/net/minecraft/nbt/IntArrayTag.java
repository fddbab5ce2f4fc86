// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an NBT int array.
package net.minecraft.nbt;

public record IntArrayTag(int[] value) implements Tag {
    @Override public byte getId() { return 11; }
    @Override public Tag copy() { return new IntArrayTag(value.clone()); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the numeric NBT values
// (byte 1, short 2, int 3, long 4, float 5, double 6) in one class.
package net.minecraft.nbt;

public record NumericTag(byte getId, Number value) implements Tag {
    public static NumericTag ofByte(byte b) { return new NumericTag((byte) 1, b); }
    public static NumericTag ofInt(int i) { return new NumericTag((byte) 3, i); }
    public static NumericTag ofFloat(float f) { return new NumericTag((byte) 5, f); }

    @Override public Tag copy() { return this; }
}

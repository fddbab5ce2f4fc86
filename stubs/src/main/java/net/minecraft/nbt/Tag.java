// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an NBT value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.IOException;

public interface Tag {
    byte getId();
    Tag copy();

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> NumericTag.ofByte(in.readByte());
            case 2 -> new NumericTag((byte) 2, in.readShort());
            case 3 -> NumericTag.ofInt(in.readInt());
            case 4 -> new NumericTag((byte) 4, in.readLong());
            case 5 -> NumericTag.ofFloat(in.readFloat());
            case 6 -> new NumericTag((byte) 6, in.readDouble());
            case 8 -> new StringTag(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            // Byte, int and long arrays (7, 11, 12), which the game reads, throw here.
            default -> throw new IOException("Unsupported NBT tag type " + id);
        };
    }
}

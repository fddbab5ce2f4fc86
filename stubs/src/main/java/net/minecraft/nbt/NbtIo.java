// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: gzip NBT files as the game stores them.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class NbtIo {
    public static CompoundTag readCompressed(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
            if (data.readByte() != 10) throw new IOException("Root tag must be a compound");
            data.readUTF();
            return CompoundTag.read(data);
        }
    }
}

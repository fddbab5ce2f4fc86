// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: three rotation angles.
package net.minecraft.core;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;

public record Rotations(float x, float y, float z) {
    public Rotations(ListTag tag) { this(tag.getFloat(0), tag.getFloat(1), tag.getFloat(2)); }

    public ListTag m_123155_() {
        ListTag tag = new ListTag();
        tag.add(NumericTag.ofFloat(x));
        tag.add(NumericTag.ofFloat(y));
        tag.add(NumericTag.ofFloat(z));
        return tag;
    }
}

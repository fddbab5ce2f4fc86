// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an NBT list.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    /**
     * Mixed types are accepted; the game's list throws on them.
     */
    @Override public void add(int i, Tag t) { list.add(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }
    @Override public byte getId() { return 9; }

    /**
     * Converts any numeric element; the game gives 0 unless the element is exactly the getter's
     * type.
     */
    public float getFloat(int i) { return i < size() && get(i) instanceof NumericTag n ? n.value().floatValue() : 0F; }
    public double getDouble(int i) { return i < size() && get(i) instanceof NumericTag n ? n.value().doubleValue() : 0D; }
    public int getInt(int i) { return i < size() && get(i) instanceof NumericTag n ? n.value().intValue() : 0; }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String getString(int i) { return i < size() && get(i) instanceof StringTag s ? s.value() : ""; }

    @Override
    public Tag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.copy()));
        return copy;
    }

    static ListTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        ListTag tag = new ListTag();
        for (int i = 0; i < n; i++) tag.add(Tag.read(type, in));
        return tag;
    }
}

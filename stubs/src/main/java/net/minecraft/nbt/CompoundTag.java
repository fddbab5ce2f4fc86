// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an NBT compound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, which the game's hash-map-backed compound does not promise.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public void m_128405_(String key, int v) { tags.put(key, NumericTag.ofInt(v)); }
    public void m_128379_(String key, boolean v) { tags.put(key, NumericTag.ofByte((byte) (v ? 1 : 0))); }
    public void putString(String key, String v) { tags.put(key, new StringTag(v)); }
    public void putLong(String key, long v) { tags.put(key, new NumericTag((byte) 4, v)); }
    public void putFloat(String key, float v) { tags.put(key, NumericTag.ofFloat(v)); }
    public void putShort(String key, short v) { tags.put(key, new NumericTag((byte) 2, v)); }
    public void putByte(String key, byte v) { tags.put(key, NumericTag.ofByte(v)); }

    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }
    public boolean isEmpty() { return tags.isEmpty(); }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public byte getByte(String key) { return number(key).byteValue(); }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The list under the key when its elements have the given type id, else an empty list. */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag();
    }

    @Override public byte getId() { return 10; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type; (type = in.readByte()) != 0; ) {
            String key = in.readUTF();
            tag.tags.put(key, Tag.read(type, in));
        }
        return tag;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the map form, not the game's SNBT text, so the two strings differ.
     */
    @Override public String toString() { return tags.toString(); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an entity's synced values; changed ones are packed on the server and assigned on the client copy.
package net.minecraft.network.syncher;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Item<?>> items = new TreeMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = type; c != null; c = c.getSuperclass())
            if (ID_POOL.containsKey(c)) {
                id = ID_POOL.get(c) + 1;
                break;
            }
        // No cap on the id; the game throws above 254, since 255 ends a packed buffer.
        ID_POOL.put(type, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    private static final class Item<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        Item(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }

        void write(FriendlyByteBuf buf) {
            buf.writeByte(accessor.id());
            buf.writeInt(EntityDataSerializers.getSerializedId(accessor.serializer()));
            accessor.serializer().write(buf, value);
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
        items.put(accessor.id(), new Item<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) { return ((Item<T>) items.get(accessor.id())).value; }

    @SuppressWarnings("unchecked")
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        Item<T> item = (Item<T>) items.get(accessor.id());
        if (Objects.equals(value, item.value)) return;
        item.value = value;
        entity.m_7350_(accessor);
        item.dirty = true;
    }

    /** The changed values (or all) in wire form, clearing their changed marks. */
    public FriendlyByteBuf pack(boolean all) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        for (Item<?> item : items.values())
            if (all || item.dirty) {
                item.write(buf);
                item.dirty = false;
            }
        buf.writeByte(255);
        return buf;
    }

    @SuppressWarnings("unchecked")
    public void assignValues(FriendlyByteBuf buf) {
        for (int id; (id = buf.readUnsignedByte()) != 255; ) {
            // No check that this serializer matches the item's, which the game makes and throws
            // on.
            EntityDataSerializer<?> serializer = EntityDataSerializers.getSerializer(buf.readInt());
            Item<Object> item = (Item<Object>) items.get(id);
            item.value = serializer.read(buf);
            entity.m_7350_(item.accessor);
        }
    }
}

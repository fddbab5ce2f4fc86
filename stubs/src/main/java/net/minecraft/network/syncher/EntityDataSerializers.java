// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the registered serializers of synced entity values.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Rotations;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

public class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.m_238095_((b, v) -> b.writeInt(v), FriendlyByteBuf::readInt);
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.m_238095_((b, v) -> b.writeFloat(v), FriendlyByteBuf::readFloat);
    public static final EntityDataSerializer<Rotations> f_135037_ = EntityDataSerializer.m_238095_((b, v) -> b.writeFloat(v.x()).writeFloat(v.y()).writeFloat(v.z()),
            b -> new Rotations(b.readFloat(), b.readFloat(), b.readFloat()));
    public static final EntityDataSerializer<Optional<Component>> OPTIONAL_COMPONENT = EntityDataSerializer.m_238095_((b, v) -> {
        b.writeBoolean(v.isPresent());
        // Sends the resolved text, so the client gets a literal; the game sends the component
        // itself, keeping keys, arguments and style.
        v.ifPresent(c -> b.m_130070_(c.getString()));
    }, b -> b.readBoolean() ? Optional.of(Component.m_237113_(b.m_130277_())) : Optional.empty());

    static {
        m_135050_(INT);
        m_135050_(f_135029_);
        m_135050_(f_135037_);
        m_135050_(OPTIONAL_COMPONENT);
    }

    public static void m_135050_(EntityDataSerializer<?> serializer) { SERIALIZERS.add(serializer); }
    public static int getSerializedId(EntityDataSerializer<?> serializer) { return SERIALIZERS.indexOf(serializer); }
    public static EntityDataSerializer<?> getSerializer(int id) { return SERIALIZERS.get(id); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the attributes of each living entity type: the game's own and those mods add through
// EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().m_22265_(),
            EntityType.f_20501_, Mob.m_21552_().m_22268_(Attributes.ATTACK_DAMAGE, 3.0D).m_22265_(),
            EntityType.ENDERMAN, Mob.m_21552_().m_22268_(Attributes.f_22276_, 40.0D).m_22265_()));

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("Entity " + type.getDescriptionId() + " has no attributes");
        return supplier;
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a kind of entity: its factory and size.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Holds an entity kind's factory, width and height, with five kinds registered when the class
 * loads; the host's type also carries a spawn category and further settings, which this stub
 * drops.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", new EntityType<>(null, 0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = register("item", new EntityType<>(ItemEntity::new, 0.25F, 0.25F));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", new EntityType<>(ExperienceOrb::new, 0.5F, 0.5F));
    public static final EntityType<Zombie> f_20501_ = register("zombie", new EntityType<>(Zombie::new, 0.6F, 1.95F));
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", new EntityType<>(EnderMan::new, 0.6F, 2.9F));
    @Nullable private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(@Nullable EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) { return Registry.ENTITY_TYPE.register(new ResourceLocation(name), type); }

    public float width() { return width; }
    public float height() { return height; }
    public EntityDimensions m_20680_() { return new EntityDimensions(width, height); }

    public String getDescriptionId() {
        ResourceLocation id = Registry.ENTITY_TYPE.m_7981_(this);
        return "entity." + id.m_135827_() + "." + id.m_135815_();
    }

    @Nullable public T create(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    /** Makes an entity at the position as a spawn egg or armour stand does; the caller adds it to the level. */
    @Nullable
    public T m_20655_(ServerLevel level, @Nullable CompoundTag itemTag, @Nullable Component name, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        // Unlike the host, spawnType and invertY are ignored, mobs get no spawn finalization, and
        // the EntityTag is loaded into the entity, with none of the host's operator check on
        // player-supplied entity data.
        T entity = create(level);
        if (entity == null) return null;
        double offset = alignPosition ? level.m_8055_(pos).m_60812_(level, pos).toAabbs().stream().mapToDouble(b -> b.f_82292_).max().orElse(0) : 0;
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + offset, pos.m_123343_() + 0.5D, Mth.m_14177_(level.m_213780_().m_188501_() * 360.0F), 0.0F);
        if (name != null) entity.m_6593_(name);
        if (itemTag != null && itemTag.m_128441_("EntityTag")) entity.load(itemTag.m_128469_("EntityTag"));
        return entity;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public record EntityDimensions(float width, float height) {
        public AABB m_20384_(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}

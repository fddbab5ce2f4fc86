// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a living entity: health, hurt and death, attributes, effects, hands and stuck arrows.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

/**
 * Living-entity stub holding attributes in a plain map and health as one clamped float.
 */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Integer> DATA_ARROW_COUNT_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.INT);
    public int f_20916_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    private final Map<Attribute, Double> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private int deathTime;
    private boolean dead;
    @Nullable private Player lastHurtByPlayer;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new HashMap<>(DefaultAttributes.getSupplier(type).values());
        health = getMaxHealth();
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(DATA_ARROW_COUNT_ID, 0); }

    public abstract Iterable<ItemStack> m_6168_();
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm m_5737_();

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public int m_21234_() { return f_19804_.m_135370_(DATA_ARROW_COUNT_ID); }
    public void m_21317_(int count) { f_19804_.m_135381_(DATA_ARROW_COUNT_ID, count); }

    /**
     * An attribute missing from the type reads as 0 here, whereas the host throws.
     */
    public double getAttributeValue(Attribute attribute) { return attributes.getOrDefault(attribute, 0.0D); }
    public void setAttributeBaseValue(Attribute attribute, double value) { attributes.put(attribute, value); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    /**
     * Replaces any effect of the same kind and always accepts; the host may refuse an effect or
     * merge it with the running one.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    protected int getExperienceReward() { return 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The full amount lands at once: no armour, no invulnerability window between hits and no
        // Forge attack or hurt events, unlike the host.
        if (f_19853_.f_46443_ || dead) return false;
        if (source.m_7639_() instanceof Player p) lastHurtByPlayer = p;
        f_20916_ = 10;
        setHealth(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    /** Dies: a mob killed by a player drops its experience, as Forge lets mods change it. */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        // Experience drops at death here; the host waits twenty ticks.
        dead = true;
        if (f_19853_ instanceof ServerLevel level && lastHurtByPlayer != null && getExperienceReward() > 0) {
            LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, lastHurtByPlayer, getExperienceReward());
            if (!MinecraftForge.EVENT_BUS.post(event)) ExperienceOrb.m_147082_(level, m_20182_(), event.getDroppedExperience());
        }
    }

    @Override public void m_6074_() { m_6469_(DamageSource.f_19317_, Float.MAX_VALUE); }

    protected float m_5632_(float bodyYawDelta, float headYawDelta) {
        f_20883_ += Mth.m_14177_(m_146908_() - f_20883_) * 0.3F;
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(e -> !e.tick());
        if (!(this instanceof Player)) applyPhysics(0.08D, 0.546D);
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        m_5632_(0, 0);
        if (f_20916_ > 0) f_20916_--;
        if (health <= 0 && ++deathTime >= 20) m_142687_(RemovalReason.KILLED);
    }

    @Override public void m_7380_(CompoundTag tag) { tag.putFloat("Health", health); }
    @Override public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.getFloat("Health"); }
}

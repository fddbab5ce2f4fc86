// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a player: inventory, abilities, menus, cooldowns, messages, harvest checks and attacks.
package net.minecraft.world.entity.player;

import java.util.Collection;
import java.util.HashSet;
import java.util.OptionalInt;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Player stub whose inventory holds main and off-hand slots but no armour, so the four armour
 * slots read as empty and ignore writes, unlike the host.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Set<Recipe<?>> knownRecipes = new HashSet<>();
    private final String name;
    private boolean shiftKeyDown;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_).m_22268_(Attributes.ATTACK_DAMAGE, 1.0D); }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Set<Recipe<?>> knownRecipes() { return knownRecipes; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_5833_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public double getReachDistance() { return m_7500_() ? 5.0D : 4.5D; }
    @Override public float m_20192_() { return 1.62F; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }
    public void m_5661_(Component message, boolean actionBar) {}
    public void m_213846_(Component message) {}
    /**
     * Returns the full size even for already known recipes; the host's server player counts only
     * those newly unlocked.
     */
    public int m_7281_(Collection<Recipe<?>> recipes) { knownRecipes.addAll(recipes); return recipes.size(); }

    /** Whether the player may harvest the block, as Forge lets mods decide. */
    public boolean m_36298_(BlockState state) {
        PlayerEvent.HarvestCheck event = new PlayerEvent.HarvestCheck(this, state, !state.m_60734_().properties().requiresCorrectToolForDrops || inventory.getSelected().isCorrectToolForDrops(state));
        MinecraftForge.EVENT_BUS.post(event);
        return event.canHarvest();
    }

    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        // Ignores the random flag, fires no toss event and adds no throw motion or pickup delay,
        // unlike the host.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 1.32D, m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    /** Hits the target with the held weapon; a falling hit is a critical one, as Forge lets mods decide. */
    public void attack(Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) + m_21205_().m_41720_().getAttackDamage();
        boolean falling = f_19789_ > 0.0F && !m_20096_() && target instanceof LivingEntity;
        // Falling alone decides the crit: the event's result is unread, so listeners cannot force
        // or deny one as in the host.
        CriticalHitEvent hit = new CriticalHitEvent(this, target, falling ? 1.5F : 1.0F, falling);
        MinecraftForge.EVENT_BUS.post(hit);
        if (falling) damage *= hit.getDamageModifier();
        target.m_6469_(DamageSource.playerAttack(this), damage);
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> ItemStack.f_41583_;
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
    }

    @Override public Iterable<ItemStack> m_6168_() { return java.util.List.of(); }
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
}

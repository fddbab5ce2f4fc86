// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a stack of items with its count, damage and tag.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        ItemStack stack = new ItemStack(Registry.ITEM.getValue(new ResourceLocation(tag.getString("id"))), tag.getByte("Count"));
        if (tag.m_128441_("tag")) stack.tag = tag.m_128469_("tag").copy();
        return stack;
    }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", String.valueOf(Registry.ITEM.m_7981_(m_41720_())));
        out.putByte("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int amount) { m_41764_(count + amount); }
    public void m_41774_(int amount) { m_41769_(-amount); }
    public int m_41741_() { return m_41720_().getMaxStackSize(this); }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        part.m_41764_(Math.min(amount, count));
        m_41774_(part.count);
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public boolean m_41656_(ItemStack other) { return !other.m_41619_() && other.m_150930_(m_41720_()); }
    public static boolean m_41658_(ItemStack a, ItemStack b) { return a.m_41619_() && b.m_41619_() || !a.m_41619_() && !b.m_41619_() && Objects.equals(a.tag, b.tag); }

    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag getOrCreateTag() { return tag == null ? tag = new CompoundTag() : tag; }
    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }
    public Component m_41786_() { return m_41788_() ? Component.m_237113_(tag.m_128469_("display").getString("Name")) : Component.m_237115_(m_41778_()); }

    /**
     * The game stores the name as JSON text and removes it when given null; this stub stores the
     * plain string and keeps any old name on null.
     */
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = getOrCreateTag().m_128469_("display");
        if (name != null) display.putString("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    public String m_41778_() { return m_41720_().getDescriptionId(); }
    public boolean hasCraftingRemainingItem() { return m_41720_().hasCraftingRemainingItem(this); }
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }
    public boolean isCorrectToolForDrops(net.minecraft.world.level.block.state.BlockState state) { return m_41720_().isCorrectToolForDrops(state); }
    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public int getMaxDamage() { return m_41720_().getMaxDamage(); }

    /** Wears the stack by the amount (not in creative); worn out, it breaks and shrinks by one. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, neither an Unbreaking enchantment nor an Unbreakable tag nor running on
        // the client stops or lowers the wear here, and no broken-item stat is awarded.
        if (getMaxDamage() <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) return;
        int damage = getDamageValue() + amount;
        getOrCreateTag().m_128405_("Damage", damage);
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            tag.m_128405_("Damage", 0);
        }
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}

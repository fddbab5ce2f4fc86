// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a mob: its equipment and experience reward.
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps six equipment stacks indexed by slot ordinal; its arm is always the right one, whereas
 * host mobs can be left-handed.
 */
public abstract class Mob extends LivingEntity {
    private final NonNullList<ItemStack> equipment = NonNullList.m_122780_(EquipmentSlot.values().length, ItemStack.f_41583_);
    protected int xpReward;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.f_22285_);
    }

    @Override public Iterable<ItemStack> m_6168_() { return List.copyOf(equipment.subList(2, 6)); }
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot.ordinal()); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.set(slot.ordinal(), stack); }
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    @Override protected int getExperienceReward() { return xpReward; }
}

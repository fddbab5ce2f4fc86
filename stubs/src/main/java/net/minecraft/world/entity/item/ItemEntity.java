// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Holds one stack; unlike this stub, the host's item entity merges with nearby items and despawns.
 */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack getItem() { return item; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        applyPhysics(0.04D, 0.588D);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.save(new CompoundTag())); }
    @Override protected void m_7378_(CompoundTag tag) { item = ItemStack.of(tag.m_128469_("Item")); }
}

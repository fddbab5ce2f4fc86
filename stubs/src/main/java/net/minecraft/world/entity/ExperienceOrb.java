// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an experience orb; orbs of one value dropped at one spot merge and count how many they stand for.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Splits an experience award into orbs; a new one merges into any live orb of equal value within
 * half a block, while the host also filters candidates by entity id against a random number.
 */
public class ExperienceOrb extends Entity {
    public int f_20770_;
    private int count = 1;
    private int age;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        f_20770_ = value;
    }

    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int value = getExperienceValue(amount);
            amount -= value;
            var same = level.m_6249_(null, new AABB(pos.f_82479_ - 0.5, pos.f_82480_ - 0.5, pos.f_82481_ - 0.5, pos.f_82479_ + 0.5, pos.f_82480_ + 0.5, pos.f_82481_ + 0.5),
                    e -> e instanceof ExperienceOrb orb && orb.f_20770_ == value && !orb.m_213877_());
            if (!same.isEmpty()) ((ExperienceOrb) same.get(0)).count++;
            else level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, value));
        }
    }

    public static int getExperienceValue(int amount) {
        for (int v : new int[]{2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3}) if (amount >= v) return v;
        return 1;
    }

    public int getCount() { return count; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        applyPhysics(0.03D, 0.588D);
        if (++age >= 6000) discard();
    }

    @Override protected void m_8097_() {}

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.putShort("Age", (short) age);
        tag.putShort("Value", (short) f_20770_);
        tag.m_128405_("Count", count);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        f_20770_ = tag.m_128451_("Value");
        count = Math.max(tag.m_128451_("Count"), 1);
    }
}

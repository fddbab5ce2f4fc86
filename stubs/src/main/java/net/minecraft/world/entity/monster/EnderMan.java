// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an enderman and its random teleport, which Forge lets mods cancel.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class EnderMan extends Mob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
        xpReward = 5;
    }

    /** Tries one random teleport up to 32 blocks away; false when cancelled or the spot is blocked. */
    public boolean teleport() {
        double x = m_20185_() + (f_19796_.m_188500_() - 0.5D) * 64.0D;
        double y = m_20186_() + (f_19796_.m_188503_(64) - 32);
        double z = m_20189_() + (f_19796_.m_188500_() - 0.5D) * 64.0D;
        EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(this, x, y, z);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        if (!f_19853_.m_45756_(this, getType().m_20680_().m_20384_(x, y, z))) return false;
        m_6027_(x, y, z);
        return true;
    }
}

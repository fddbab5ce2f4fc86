// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an event about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public LivingEvent(LivingEntity entity) { super(entity); }

    @Override public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a living entity killed by a player is about to drop experience.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LivingExperienceDropEvent extends LivingEvent {
    private final Player attackingPlayer;
    private final int droppedExperience;

    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int experience) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
        this.droppedExperience = experience;
    }

    public int getDroppedExperience() { return droppedExperience; }
}

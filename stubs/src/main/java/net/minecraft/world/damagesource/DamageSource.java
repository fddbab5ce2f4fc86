// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: where damage comes from.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    /**
     * Holds only the message id here, while the game's version also bypasses armor and
     * invulnerability.
     */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld", null);
    private final String msgId;
    @Nullable private final Entity entity;

    public DamageSource(String msgId, @Nullable Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    public static DamageSource playerAttack(Player player) { return new DamageSource("player", player); }

    @Nullable public Entity m_7639_() { return entity; }
    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}

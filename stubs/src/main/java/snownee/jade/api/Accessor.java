// Stand-in for Jade (the block tooltip mod), not the real thing: what the player is looking at.
package snownee.jade.api;

import net.minecraft.world.entity.player.Player;

public interface Accessor<T> {
    Player getPlayer();
}

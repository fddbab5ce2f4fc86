// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}

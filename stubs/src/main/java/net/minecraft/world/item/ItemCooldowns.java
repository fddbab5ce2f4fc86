// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a player's item cooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
    public boolean isOnCooldown(Item item) { return cooldowns.containsKey(item); }
    public void tick() { cooldowns.replaceAll((item, t) -> t - 1); cooldowns.values().removeIf(t -> t <= 0); }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a game event that sculk sensors hear.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157810_ = new GameEvent("entity_place");
    private final String name;

    public GameEvent(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

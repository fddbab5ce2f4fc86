// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext empty() { return EMPTY; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block's map colour.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor(0);
    public static final MaterialColor f_76409_ = new MaterialColor(6);
    private final int id;

    private MaterialColor(int id) { this.id = id; }

    public int id() { return id; }
}

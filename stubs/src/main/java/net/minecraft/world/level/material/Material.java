// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: what a block is made of.
package net.minecraft.world.level.material;

public class Material {
    public static final Material AIR = new Material(false, false, true);
    public static final Material f_76305_ = new Material(true, false, true);
    public static final Material DECORATION = new Material(false, false, false);
    public static final Material f_76278_ = new Material(false, true, false);
    public static final Material f_76279_ = new Material(false, true, false);
    public static final Material f_76320_ = new Material(false, true, false);
    public static final Material f_76272_ = new Material(false, true, false);
    public static final Material GLASS = new Material(false, true, false);
    public static final Material DIRT = new Material(false, true, false);
    private final boolean solid;
    private final boolean replaceable;

    /**
     * The liquid flag is dropped, and there is no colour, motion blocking or push reaction, unlike
     * the game's Material.
     */
    private Material(boolean liquid, boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean m_76333_() { return solid; }
    public boolean isReplaceable() { return replaceable; }
}

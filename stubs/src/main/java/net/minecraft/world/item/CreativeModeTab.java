// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a creative inventory tab.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40750_ = new CreativeModeTab("decorations");
    public static final CreativeModeTab f_40751_ = new CreativeModeTab("redstone");
    public static final CreativeModeTab f_40753_ = new CreativeModeTab("misc");
    public static final CreativeModeTab f_40756_ = new CreativeModeTab("tools");
    private final String name;

    private CreativeModeTab(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a shader known by its name.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}

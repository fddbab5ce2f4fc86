// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a capability token.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

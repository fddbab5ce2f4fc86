// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: a block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }
    /**
     * Lowercases toString. The game gets the name from the property type, for example an enum's
     * serialized name.
     */
    public String valueName(T value) { return value.toString().toLowerCase(); }
    public T parse(String text) { return values.stream().filter(v -> valueName(v).equals(text)).findFirst().orElse(null); }

    @Override public boolean equals(Object o) { return o instanceof Property<?> p && p.getClass() == getClass() && p.name.equals(name) && p.values.equals(values); }
    @Override public int hashCode() { return 31 * name.hashCode() + values.hashCode(); }
    @Override public String toString() { return name; }
}

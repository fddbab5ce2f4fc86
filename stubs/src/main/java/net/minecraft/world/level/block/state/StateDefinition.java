// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: every state a block can take.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
    private final List<Property<?>> properties;

    /**
     * Properties keep the order they were added in, and repeated or badly formed names are
     * accepted. The game sorts properties by name, which fixes the order of its states, and
     * rejects a repeated or bad name.
     */
    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> values : combos) {
            S state = factory.create(owner, Map.copyOf(values), this);
            states.add(state);
            byValues.put(values, state);
        }
    }

    public S m_61090_() { return states.get(0); }
    public Property<?> getProperty(String name) { return properties.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }
    S with(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values, StateDefinition<O, S> definition);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}

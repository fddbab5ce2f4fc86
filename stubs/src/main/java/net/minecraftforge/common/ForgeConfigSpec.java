// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Forge's config spec, which checks and corrects a loaded TOML config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.InMemoryFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgeConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);
    /** Categories as sub-configs and entries as EntrySpec, in the order they were defined. */
    private final Config storage;
    private final Map<List<String>, String> categoryComments;
    private CommentedConfig loaded;

    private ForgeConfigSpec(Config storage, Map<List<String>, String> categoryComments) {
        this.storage = storage;
        this.categoryComments = categoryComments;
    }

    /**
     * Corrects the config as Forge does: a missing or wrongly typed entry gets its default, a number
     * outside its range the nearer bound, a list its valid elements; keys the spec does not know are
     * dropped and every comment is put in place. Then get() reads from it. Returns the number of changes.
     */
    public int correctAndBind(CommentedConfig data) {
        int changes = correct(storage, data, new ArrayList<>());
        loaded = data;
        return changes;
    }

    private int correct(Config spec, CommentedConfig config, List<String> path) {
        int changes = 0;
        Map<String, Object> values = config.valueMap();
        for (Map.Entry<String, Object> specEntry : spec.valueMap().entrySet()) {
            String key = specEntry.getKey();
            Object value = values.get(key), corrected = value;
            path.add(key);
            Config category = specEntry.getValue() instanceof Config c ? c : null;
            String comment;
            if (category != null) {
                if (!(value instanceof CommentedConfig)) corrected = config.createSubConfig();
                comment = categoryComments.get(path);
            } else {
                EntrySpec entry = (EntrySpec) specEntry.getValue();
                if (!entry.validator.test(value)) corrected = entry.correction.apply(value);
                comment = entry.comment;
            }
            if (corrected != value) {
                LOGGER.warn("Incorrect key {} was corrected from {} to its default, {}.", String.join(".", path), value, corrected);
                values.put(key, corrected);
                changes++;
            }
            if (category != null) changes += correct(category, (CommentedConfig) corrected, path);
            String old = config.getComment(key);
            if (!Objects.equals(comment, old == null ? null : old.replace("\r\n", "\n"))) {
                config.setComment(key, comment);
                changes++;
            }
            path.remove(path.size() - 1);
        }
        for (Iterator<String> keys = values.keySet().iterator(); keys.hasNext(); ) {
            if (!spec.contains(List.of(keys.next()))) {
                keys.remove();
                changes++;
            }
        }
        return changes;
    }

    private record EntrySpec(Predicate<Object> validator, UnaryOperator<Object> correction, String comment) {}

    public static class Builder {
        private final Config storage = Config.of(LinkedHashMap::new, InMemoryFormat.withUniversalSupport());
        private final Map<List<String>, String> categoryComments = new HashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<String> pendingComment = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... comment) {
            pendingComment.addAll(List.of(comment));
            return this;
        }

        /** Forge keeps the key for its config screen; nothing here reads it. */
        public Builder translation(String translationKey) {
            return this;
        }

        /** Forge keeps the flag for its config screen; nothing here reads it. */
        public Builder worldRestart() {
            return this;
        }

        public Builder push(String name) {
            // Forge splits a pushed name at each dot into several levels; here the whole name is
            // one level.
            currentPath.add(name);
            if (!pendingComment.isEmpty()) categoryComments.put(List.copyOf(currentPath), takeComment());
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop 1 elements when we only had: []");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return track(new BooleanValue(add(name, Boolean.class::isInstance, v -> defaultValue), defaultValue));
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return track(new ConfigValue<>(add(name, defaultValue.getClass()::isInstance, v -> defaultValue), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return track(new IntValue(addRanged(name, defaultValue, min, max), defaultValue));
        }

        public LongValue defineInRange(String name, long defaultValue, long min, long max) {
            return track(new LongValue(addRanged(name, defaultValue, min, max), defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return track(new DoubleValue(addRanged(name, defaultValue, min, max), defaultValue));
        }

        public <T> ConfigValue<T> defineInList(String name, T defaultValue, Collection<? extends T> acceptableValues) {
            return track(new ConfigValue<>(add(name, acceptableValues::contains, v -> defaultValue), defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return track(new ConfigValue<>(add(name, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator), v -> {
                List<?> kept = v instanceof List<?> list ? list.stream().filter(elementValidator).toList() : List.of();
                return kept.isEmpty() ? defaultValue : kept;
            }), defaultValue));
        }

        /**
         * Forge throws when a comment is still pending at build; here a leftover comment is
         * silently dropped.
         */
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(storage, Map.copyOf(categoryComments));
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        /** Any number type passes when its value lies in min..max, as in Forge; one outside gets the nearer bound. */
        private List<String> addRanged(String name, Number defaultValue, Number min, Number max) {
            // Forge writes an int range open at the top as "> min" and one open at the bottom as
            // "< max"; here every range reads min ~ max.
            pendingComment.add("Range: " + min + " ~ " + max);
            double low = min.doubleValue(), high = max.doubleValue();
            return add(name, v -> v instanceof Number n && n.doubleValue() >= low && n.doubleValue() <= high,
                    v -> !(v instanceof Number n) ? defaultValue : n.doubleValue() < low ? min : n.doubleValue() > high ? max : defaultValue);
        }

        /**
         * The name is one key here; Forge splits it at each dot into nested categories, so a
         * dotted name lands elsewhere.
         */
        private List<String> add(String name, Predicate<Object> validator, UnaryOperator<Object> correction) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            storage.set(path, new EntrySpec(validator, correction, takeComment()));
            return List.copyOf(path);
        }

        private String takeComment() {
            String comment = pendingComment.isEmpty() ? null : String.join("\n", pendingComment);
            pendingComment.clear();
            return comment;
        }

        private <V extends ConfigValue<?>> V track(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            if (spec == null || spec.loaded == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            // Each call reads the loaded config afresh; Forge caches the value on first read and
            // clears it when the config reloads.
            return convert(spec.loaded.getOrElse(path, defaultValue));
        }

        @SuppressWarnings("unchecked")
        T convert(Object stored) {
            return (T) stored;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue) {
            super(path, defaultValue);
        }

        @Override Integer convert(Object stored) {
            return ((Number) stored).intValue();
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(List<String> path, long defaultValue) {
            super(path, defaultValue);
        }

        @Override Long convert(Object stored) {
            return ((Number) stored).longValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue) {
            super(path, defaultValue);
        }

        @Override Double convert(Object stored) {
            return ((Number) stored).doubleValue();
        }
    }
}

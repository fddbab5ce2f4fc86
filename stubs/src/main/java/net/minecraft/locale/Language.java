// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: en_us translations from every
// assets/<namespace>/lang/en_us.json the namespaces on the class path ship.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    /** Reads the language file of a namespace once its mod is known. */
    public void load(String namespace) {
        var in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public String get(String key) { return entries.getOrDefault(key, key); }
    public boolean has(String key) { return entries.containsKey(key); }
}

// Stand-in for the game's text (class_2561): a translatable text reads as the string that
// assets/NAMESPACE/lang/en_us.json gives its key (key.NAMESPACE.name), or as the key itself.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    @Override
    public String toString() {
        String[] parts = key.split("\\.");
        // Reads only en_us.json of the namespace named by the key's second part, where the game
        // uses the chosen language across all namespaces.
        Map<?, ?> language = LANGUAGES.computeIfAbsent(parts.length < 2 ? "" : parts[1], class_2561::load);
        return language.containsKey(key) ? language.get(key).toString() : key;
    }

    private static Map<?, ?> load(String namespace) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

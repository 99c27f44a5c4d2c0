// Stand-in for the game's text (class_2561): a translatable text reads as the string that its
// namespace's assets/NAMESPACE/lang/en_us.json gives the key, or as the key where there is none.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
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

    /** The namespace is the key's second part, as in key.NAMESPACE.name. */
    @Override
    public String toString() {
        String[] parts = key.split("\\.");
        Map<?, ?> language = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "", class_2561::load);
        Object text = language.get(key);
        return text == null ? key : text.toString();
    }

    private static Map<?, ?> load(String namespace) {
        InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Starts the game with no config file and checks three results: the start message on standard
 * error, the defaults written to the file and the registered keys. Then it loads partial,
 * truncated and empty files.
 */
package net.cyvitec.tpa;

import static net.cyvitec.tpa.ClientTest.CONFIG_FILE;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import net.cyvitec.tpa.config.TPAConfig;
import net.minecraft.class_304;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** The start, in a JVM of its own, and the config file that it loads. */
class StartTest {
    @Test
    void startLogsRegistersTheKeysAndWritesTheDefaults() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured only around start and restored at once, so the log holds just
        // the start's output.
        System.setErr(new PrintStream(log, true));
        Main.start();
        System.setErr(err);
        assertTrue(log.toString().contains("[Toggle Perspective Addons]: OK!"));
        // The two sides are compared as JSON trees, so only names and values count, not layout.
        assertEquals(new Gson().toJsonTree(new TPAConfig()), JsonParser.parseString(Files.readString(CONFIG_FILE)));
        // Lists the keys in registration order, each shown by its translation key suffix and its
        // code; -1 matches the code of class_3675.field_16237.
        assertEquals(List.of("frontview 70", "backview -1", "open_settings -1"), class_304.ALL.stream()
                .map(key -> key.translationKey.replace("key.toggle-perspective-addons.", "") + " " + key.code).toList());
    }

    @Test
    void missingKeysKeepTheirDefaults() throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        Files.writeString(CONFIG_FILE, "{\"customFOV\": true}");
        TPAConfig.load();
        assertTrue(TPAConfig.getInstance().customFOV);
        assertEquals(100.0, TPAConfig.getInstance().frontViewFOV);
    }

    @Test
    void unparsableOrEmptyFileGivesDefaultsAndIsLeftAsItIs() throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        for (String text : new String[] {"{\"customFOV\": tru", ""}) {
            Files.writeString(CONFIG_FILE, text);
            TPAConfig.load();
            // Compared as Gson output, which does not rely on TPAConfig defining equals.
            assertEquals(new Gson().toJson(new TPAConfig()), new Gson().toJson(TPAConfig.getInstance()));
            assertEquals(text, Files.readString(CONFIG_FILE));
        }
    }
}

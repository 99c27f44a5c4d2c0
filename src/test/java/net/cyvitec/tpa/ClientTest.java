/*
 * Drives the mod through Main.type, one typed line and one tick at a time, and checks the camera
 * perspective and FOV after each step. The game starts once for the class, so the entrypoints run
 * once. Each test gets a deleted config file, a freshly loaded config, a new client and no pending
 * presses. The helpers type and assertView use the static client and config that
 * newClientAndDefaults sets.
 */
package net.cyvitec.tpa;

import static net.minecraft.class_5498.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.cyvitec.tpa.config.TPAConfig;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the mod once, as the game does; each test gets a new client and the default config. */
class ClientTest {
    static final Path CONFIG_FILE = Path.of("run/config/sample_mods/toggle-perspective-addons.json");
    static class_310 client;
    static TPAConfig config;

    @BeforeAll
    static void startGame() {
        // Starting again would run the mod's entrypoints a second time.
        Main.start();
    }

    @BeforeEach
    void newClientAndDefaults() throws IOException {
        Files.deleteIfExists(CONFIG_FILE);
        TPAConfig.load();
        config = TPAConfig.getInstance();
        // A new client starts in first person at FOV 70, with no screen and no player.
        client = new class_310();
        // The key objects outlive each test, so presses that an earlier test left untaken are
        // drained here until method_1436 returns false.
        class_304.ALL.forEach(key -> {
            while (key.method_1436()) { }
        });
    }

    /**
     * Each line is one Main.type call and so one tick; an empty string is a tick without input.
     */
    static void type(String... lines) {
        for (String line : lines) {
            Main.type(client, line);
        }
    }

    static void assertView(class_5498 perspective, int fov) {
        assertEquals(perspective, client.field_1690.method_31044());
        assertEquals(fov, client.field_1690.method_41808().method_41753());
    }

    @Test
    void togglePressTurnsTheViewOnAndTheNextRestores() {
        config.customFOV = true;
        config.frontViewFOV = 95.7;
        type("join", "f5", "fov 80", "press frontview", "release frontview");
        // f5 had made the view third person back; the front view uses frontViewFOV, and 95.7 shows
        // as 95 in the integer FOV.
        assertView(field_26666, 95);
        type("press frontview", "release frontview");
        assertView(field_26665, 80);
        // Two f5 presses go from back to front to first person, which the back view later restores
        // along with FOV 80.
        type("f5", "f5", "press backview", "release backview");
        assertView(field_26665, 100);
        type("press backview", "release backview");
        assertView(field_26664, 80);
    }

    @Test
    void holdKeepsTheViewWhileHeldAndNeedsAWorld() {
        config.frontViewMode = TPAConfig.KeyMode.HOLD;
        // Without a joined world, holding the key must leave the view in first person.
        type("press frontview", "");
        assertView(field_26664, 70);
        type("release frontview", "join", "press frontview", "", "");
        assertView(field_26666, 70);
        type("release frontview");
        assertView(field_26664, 70);
    }

    @Test
    void switchingViewsKeepsTheStateFromBeforeTheFirst() {
        config.customFOV = true;
        config.backViewFOV = 60;
        type("join", "fov 80", "press frontview", "release frontview", "press backview", "release backview");
        assertView(field_26665, 60);
        type("press backview", "release backview");
        // Turning off restores the state from before the front view, not the front view itself.
        assertView(field_26664, 80);
    }

    @Test
    void backToFirstAndCustomFovOffWhenTurningOff() {
        config.customFOV = true;
        config.backToMode = TPAConfig.BackToMode.FIRST;
        type("join", "f5", "f5", "fov 80", "press backview", "release backview");
        assertView(field_26665, 100);
        config.customFOV = false;
        // With customFOV off, the FOV stays at 100 rather than returning to 80. FIRST ends in
        // first person, not in the front view the test started from.
        type("press backview", "release backview");
        assertView(field_26664, 100);
    }

    @Test
    void settingsKeyOpensTheScreenOnlyWhenNoneIsOpen() {
        type("press open_settings", "release open_settings");
        class_437 screen = client.field_1755;
        assertEquals("Toggle Perspective Addons", screen.title.toString());
        type("press open_settings", "release open_settings");
        assertSame(screen, client.field_1755);
        type("close");
        assertNull(client.field_1755);
    }

    @Test
    void savedChangesAreWrittenAndUsedOnTheNextTick() throws Exception {
        // Options are numbered across the whole screen; 95.7 is rounded to 96.0 by the slider, and
        // reset 4 restores that option's binding default.
        type("press open_settings", "release open_settings", "set 3 Hold", "set 6 95.7", "reset 4", "save", "close");
        assertEquals(TPAConfig.KeyMode.HOLD, config.frontViewMode);
        assertEquals(96.0, config.backViewFOV);
        assertEquals(70.0, config.frontViewFOV);
        assertTrue(Files.readString(CONFIG_FILE).contains("\"frontViewMode\": \"HOLD\""));
        type("join", "press frontview", "", "");
        assertView(field_26666, 70);
        type("release frontview");
        assertView(field_26664, 70);
    }

    @Test
    void modMenuOpensTheSameScreenOverTheParent() {
        type("press open_settings", "release open_settings");
        class_437 parent = client.field_1755;
        type("modmenu");
        assertNotSame(parent, client.field_1755);
        assertEquals(parent.toString(), client.field_1755.toString());
        type("close");
        assertSame(parent, client.field_1755);
    }
}

/*
 * Keeps one shared settings object, lazily loaded from pretty-printed JSON with Gson and saved
 * back to it, and builds a YACL screen that edits it. load replaces INSTANCE from the file and
 * falls back to defaults when the file is missing, parses to null or throws; only a missing file
 * gets the defaults written. createScreen binds each option's getter and setter to the instance
 * current at build time, and the screen's save action calls save, which serializes INSTANCE. The
 * client reads the public fields directly on each tick.
 */
package net.cyvitec.tpa.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class TPAConfig {
    /**
     * Resolved under the Fabric config directory inside a sample_mods subfolder, which save
     * creates before writing.
     */
    private static final Path CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir().resolve("sample_mods/toggle-perspective-addons.json");
    /**
     * Gson writes enum constants by name, so the file holds TOGGLE or PREVIOUS rather than the
     * display names from toString.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Assigned on every path through load and replaced whole each time, so a reference taken
     * before a later load, such as the one createScreen captures, keeps the older object.
     */
    private static TPAConfig INSTANCE;

    /**
     * Initializers act as defaults: Gson builds the object through the no-arg constructor, so keys
     * missing from the JSON keep these values.
     */
    public KeyMode frontViewMode = KeyMode.TOGGLE;
    public KeyMode backViewMode = KeyMode.TOGGLE;
    public BackToMode backToMode = BackToMode.PREVIOUS;
    /**
     * Gates FOV in both directions: when false the client passes -1 and deactivateView skips
     * restoring the FOV.
     */
    public boolean customFOV = false;
    /**
     * The 30 to 110 slider limits with step 1 apply only in the screen; a value loaded from JSON
     * is used as is, then truncated to int by the client.
     */
    public double frontViewFOV = 100.0;
    public double backViewFOV = 100.0;

    /**
     * Chooses how handleKeyInput treats a view key: TOGGLE flips the view on each press, while
     * HOLD keeps it only while the key stays down.
     */
    public enum KeyMode {
        TOGGLE("Toggle"), HOLD("Hold");

        private final String displayName;

        KeyMode(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String toString() {
            return displayName;
        }
    }

    /**
     * Chooses what deactivateView restores: PREVIOUS puts back the saved perspective, and FIRST
     * always sets field_26664.
     */
    public enum BackToMode {
        PREVIOUS("Previous"), FIRST("First");

        private final String displayName;

        BackToMode(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String toString() {
            return displayName;
        }
    }

    /**
     * Loads on first use, and because load assigns INSTANCE on every path, this never returns
     * null.
     */
    public static TPAConfig getInstance() {
        if (INSTANCE == null) {
            load();
        }
        return INSTANCE;
    }

    /**
     * Each call replaces INSTANCE instead of updating its fields, and errors are printed rather
     * than thrown, so callers always end up with an object.
     */
    public static void load() {
        try {
            if (Files.exists(CONFIG_FILE)) {
                String json = Files.readString(CONFIG_FILE);
                INSTANCE = GSON.fromJson(json, TPAConfig.class);
                // Gson yields null when the file holds no JSON value; defaults are then used in
                // memory but not written back.
                if (INSTANCE == null) {
                    INSTANCE = new TPAConfig();
                }
            } else {
                INSTANCE = new TPAConfig();
                // Runs after INSTANCE is set because save serializes INSTANCE, so the first start
                // creates the file with defaults.
                save();
            }
        } catch (Exception e) {
            INSTANCE = new TPAConfig();
            e.printStackTrace();
        }
    }

    /**
     * Creates the folder chain first, then overwrites the whole file with INSTANCE; an IO failure
     * is printed and ignored, so the in-memory settings remain but are not persisted.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            String json = GSON.toJson(INSTANCE);
            Files.writeString(CONFIG_FILE, json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * parent is the screen to return to and may be null, as when the client opens this from the
     * settings key; the options edit the object getInstance returns at this call.
     */
    public static class_437 createScreen(class_437 parent) {
        TPAConfig config = TPAConfig.getInstance();

        // One category holds three groups: shared options (customFOV, backToMode), then mode and
        // FOV for the front view and for the back view. Each binding's first argument is the value
        // the option resets to: false, PREVIOUS, TOGGLE, and 70.0 for both FOV sliders. Setters
        // write straight into config, and the save action runs the file write.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471("config.toggle-perspective-addons.title"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("config.toggle-perspective-addons.category.camera"))
                        // Category Description
                        .tooltip(class_2561.method_43471("config.toggle-perspective-addons.category.camera.tooltip"))

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.toggle-perspective-addons.group.camera"))
                                .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.group.camera.description")))
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43471("config.toggle-perspective-addons.custom_fov"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.custom_fov.description")))
                                        .binding(false, () -> config.customFOV, newVal -> config.customFOV = newVal)
                                        .controller(BooleanControllerBuilder::create)
                                        .build())
                                .option(Option.<BackToMode>createBuilder()
                                        .name(class_2561.method_43471("config.toggle-perspective-addons.backto_mode"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.backto_mode.description")))
                                        .binding(BackToMode.PREVIOUS, () -> config.backToMode, newVal -> config.backToMode = newVal)
                                        .controller(opt -> EnumControllerBuilder.create(opt).enumClass(BackToMode.class))
                                        .build())
                                .build())

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.toggle-perspective-addons.group.frontview"))
                                .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.group.frontview.description")))
                                .option(Option.<KeyMode>createBuilder()
                                        .name(class_2561.method_43471("config.toggle-perspective-addons.frontview_mode"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.frontview_mode.description")))
                                        .binding(KeyMode.TOGGLE, () -> config.frontViewMode, newVal -> config.frontViewMode = newVal)
                                        .controller(opt -> EnumControllerBuilder.create(opt).enumClass(KeyMode.class))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.toggle-perspective-addons.frontview_fov"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.frontview_fov.description")))
                                        .binding(70.0, () -> config.frontViewFOV, newVal -> config.frontViewFOV = newVal)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt).range(30.0, 110.0).step(1.0))
                                        .build())
                                .build())

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.toggle-perspective-addons.group.backview"))
                                .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.group.backview.description")))
                                .option(Option.<KeyMode>createBuilder()
                                        .name(class_2561.method_43471("config.toggle-perspective-addons.backview_mode"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.backview_mode.description")))
                                        .binding(KeyMode.TOGGLE, () -> config.backViewMode, newVal -> config.backViewMode = newVal)
                                        .controller(opt -> EnumControllerBuilder.create(opt).enumClass(KeyMode.class))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.toggle-perspective-addons.backview_fov"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.toggle-perspective-addons.backview_fov.description")))
                                        .binding(70.0, () -> config.backViewFOV, newVal -> config.backViewFOV = newVal)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt).range(30.0, 110.0).step(1.0))
                                        .build())
                                .build())

                        .build())
                .save(TPAConfig::save)
                .build()
                .generateScreen(parent);
    }
}

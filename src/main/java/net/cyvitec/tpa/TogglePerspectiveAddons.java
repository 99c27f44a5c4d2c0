/*
 * Logs a single startup message at info level through an SLF4J logger named with MOD_ID, and
 * onInitialize does nothing else.
 */
package net.cyvitec.tpa;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TogglePerspectiveAddons implements ModInitializer {
    public static final String MOD_ID = "toggle-perspective-addons";
    public static final String MOD_NAME = "Toggle Perspective Addons";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info(String.format("[%s]: OK!", MOD_NAME));
    }
}

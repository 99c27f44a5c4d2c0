/*
 * Gives Mod Menu TPAConfig.createScreen as its config screen factory, receiving the parent screen.
 */
package net.cyvitec.tpa.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.cyvitec.tpa.config.TPAConfig;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TPAConfig::createScreen;
    }
}

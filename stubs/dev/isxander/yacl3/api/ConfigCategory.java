// Stand-in for YACL's ConfigCategory: a named tab of option groups; it is its own builder.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class ConfigCategory {
    class_2561 name;
    class_2561 tooltip;
    final List<OptionGroup> groups = new ArrayList<>();

    public static ConfigCategory createBuilder() {
        return new ConfigCategory();
    }

    public ConfigCategory name(class_2561 name) {
        this.name = name;
        return this;
    }

    public ConfigCategory tooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigCategory group(OptionGroup group) {
        groups.add(group);
        return this;
    }

    public ConfigCategory build() {
        return this;
    }
}

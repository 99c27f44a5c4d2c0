// Stand-in for YACL's OptionGroup: a named, described group of options; it is its own builder.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class OptionGroup {
    class_2561 name;
    OptionDescription description;
    final List<Option<?>> options = new ArrayList<>();

    public static OptionGroup createBuilder() {
        return new OptionGroup();
    }

    public OptionGroup name(class_2561 name) {
        this.name = name;
        return this;
    }

    public OptionGroup description(OptionDescription description) {
        this.description = description;
        return this;
    }

    public OptionGroup option(Option<?> option) {
        options.add(option);
        return this;
    }

    /**
     * Returns this same object, where YACL's builder builds a separate OptionGroup.
     */
    public OptionGroup build() {
        return this;
    }
}

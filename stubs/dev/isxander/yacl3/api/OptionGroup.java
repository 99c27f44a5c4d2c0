// Stand-in for YACL's OptionGroup: a named, described group of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class OptionGroup {
    final class_2561 name;
    final OptionDescription description;
    final List<Option<?>> options;

    private OptionGroup(Builder builder) {
        name = builder.name;
        description = builder.description;
        options = builder.options;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        private class_2561 name;
        private OptionDescription description;
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public OptionGroup build() {
            return new OptionGroup(this);
        }
    }
}

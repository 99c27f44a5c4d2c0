// Stand-in for YACL's Option: a bound value that the screen changes as a pending value, which its
// controller reads from what the user types, until save applies it through the setter.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class Option<T> {
    private final class_2561 name;
    private final OptionDescription description;
    private final T defaultValue;
    private final Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pending;

    private Option(Builder<T> builder) {
        name = builder.name;
        description = builder.description;
        defaultValue = builder.defaultValue;
        setter = builder.setter;
        pending = builder.getter.get();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    /** Refuses with an IllegalArgumentException what the controller cannot read. */
    void set(String input) {
        pending = controller.parse(input);
    }

    void reset() {
        pending = defaultValue;
    }

    void apply() {
        setter.accept(pending);
    }

    @Override
    public String toString() {
        return name + " = " + pending + " (" + description + ")";
    }

    public static class Builder<T> {
        private class_2561 name;
        private OptionDescription description;
        private T defaultValue;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.defaultValue = defaultValue;
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(this);
            option.controller = controller.apply(option);
            return option;
        }
    }
}

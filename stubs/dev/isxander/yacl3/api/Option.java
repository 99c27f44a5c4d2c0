// Stand-in for YACL's Option, its own builder: a bound value that the screen changes as a pending
// value, read by its controller from what the user types, until save applies it through the setter.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class Option<T> {
    private class_2561 name;
    private OptionDescription description;
    private T defaultValue;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private Function<Option<T>, ControllerBuilder<T>> controller;
    private T pending;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(class_2561 name) {
        this.name = name;
        return this;
    }

    public Option<T> description(OptionDescription description) {
        this.description = description;
        return this;
    }

    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
        this.controller = controller;
        return this;
    }

    public Option<T> build() {
        pending = getter.get();
        return this;
    }

    /** Throws an IllegalArgumentException, with a message, for what the controller cannot read. */
    void set(String input) {
        pending = controller.apply(this).parse(input);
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
}

// Stand-in for YACL's EnumControllerBuilder: reads a constant by its label or its name.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.Arrays;

public class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private Class<E> enumClass;

    /**
     * Ignores the option, unlike YACL, whose create binds the controller to it.
     */
    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    @Override
    public E parse(String input) {
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.toString().equalsIgnoreCase(input) || constant.name().equalsIgnoreCase(input)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("enter one of " + Arrays.toString(enumClass.getEnumConstants()));
    }
}

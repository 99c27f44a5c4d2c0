// Stand-in for YACL's BooleanControllerBuilder: reads true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public interface BooleanControllerBuilder extends ControllerBuilder<Boolean> {
    /**
     * Ignores the option, which YACL's create binds to the controller.
     */
    static BooleanControllerBuilder create(Option<Boolean> option) {
        return input -> {
            if (!input.equalsIgnoreCase("true") && !input.equalsIgnoreCase("false")) {
                throw new IllegalArgumentException("enter true or false");
            }
            return Boolean.parseBoolean(input);
        };
    }
}

// Stand-in for YACL's ControllerBuilder: reads an option's value from what the user types.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /** Throws an IllegalArgumentException, with a message, for what it cannot read. */
    T parse(String input);
}

// Stand-in for YACL's ControllerBuilder: turns what the user enters into an option's value.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /** Refuses with an IllegalArgumentException, and a message, anything it cannot read. */
    T parse(String input);
}

// Stand-in for YACL's OptionDescription: the text that describes an option or a group.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

public class OptionDescription {
    private final class_2561 text;

    private OptionDescription(class_2561 text) {
        this.text = text;
    }

    public static OptionDescription of(class_2561 text) {
        return new OptionDescription(text);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}

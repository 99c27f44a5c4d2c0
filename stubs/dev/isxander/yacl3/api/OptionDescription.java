// Stand-in for YACL's OptionDescription: the texts that describe an option or a group.
package dev.isxander.yacl3.api;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.class_2561;

public class OptionDescription {
    private final class_2561[] texts;

    private OptionDescription(class_2561[] texts) {
        this.texts = texts;
    }

    public static OptionDescription of(class_2561... texts) {
        return new OptionDescription(texts);
    }

    @Override
    public String toString() {
        return Arrays.stream(texts).map(Object::toString).collect(Collectors.joining(" "));
    }
}

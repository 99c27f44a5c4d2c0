// Stand-in for YACL's YetAnotherConfigLib, its own builder: a titled list of categories and a save
// action, shown as a screen of numbered options that takes set N VALUE, reset N, save and close.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class YetAnotherConfigLib {
    private static final String USAGE = "set N VALUE, reset N, save, close";
    private class_2561 title;
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Runnable saveFunction;

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(class_2561 title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        categories.add(category);
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        this.saveFunction = saveFunction;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    /**
     * Gives a text screen, unlike YACL's graphical one. It numbers options from 1 across all
     * categories and groups in order, and these are the numbers that set and reset take.
     */
    public class_437 generateScreen(class_437 parent) {
        List<Option<?>> options = new ArrayList<>();
        categories.forEach(category -> category.groups.forEach(group -> options.addAll(group.options)));
        return new class_437(title) {
            @Override
            public String toString() {
                StringBuilder text = new StringBuilder("== " + title + " ==");
                for (ConfigCategory category : categories) {
                    text.append("\n[").append(category.name).append("] ").append(category.tooltip);
                    for (OptionGroup group : category.groups) {
                        text.append("\n  ").append(group.name).append(": ").append(group.description);
                        for (Option<?> option : group.options) {
                            text.append("\n    ").append(options.indexOf(option) + 1).append(". ").append(option);
                        }
                    }
                }
                return text.append("\n").append(USAGE).toString();
            }

            @Override
            public void typed(String line) {
                String[] words = line.split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "set", "reset" -> {
                            Option<?> option = options.get(Integer.parseInt(words[1]) - 1);
                            if (words[0].equals("set")) {
                                option.set(words[2]);
                            } else {
                                option.reset();
                            }
                            System.out.println(words[1] + ". " + option);
                        }
                        case "save" -> {
                            options.forEach(Option::apply);
                            saveFunction.run();
                            System.out.println("saved");
                        }
                        case "close" -> client.method_1507(parent);
                        default -> System.out.println(USAGE);
                    }
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    System.out.println("refused: " + e.getMessage());
                }
            }
        };
    }
}

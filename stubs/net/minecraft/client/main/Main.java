// Stand-in for the game's start: creates the client, runs the mod's entrypoints through the loader
// stand-in, then turns each line typed on standard input into the game's input and one tick.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_5498;

public class Main {
    /**
     * The game's Main opens a window and runs its own loop; this one reads commands from standard
     * input.
     */
    public static void main(String[] args) {
        class_310 client = start();
        for (class_304 key : class_304.ALL) {
            System.out.printf("key %s (%s): %d%n", class_2561.method_43471(key.translationKey),
                    class_2561.method_43471(key.category), key.code);
        }
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                type(client, line);
            } catch (RuntimeException e) {
                System.out.println("cannot read: " + line);
            }
        }
    }

    public static class_310 start() {
        class_310 client = new class_310();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    /** The game's own input, or else a line for the open screen; then one tick and the state. */
    public static void type(class_310 client, String line) {
        String[] words = line.trim().split("\\s+");
        class_315 options = client.field_1690;
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "press", "release" -> class_304.ALL.stream()
                    .filter(key -> key.translationKey.endsWith("." + words[1])).findFirst().orElseThrow()
                    .setPressed(words[0].equals("press"));
            case "join" -> client.field_1724 = "player";
            case "f5" -> options.method_31043(class_5498.values()[(options.method_31044().ordinal() + 1) % 3]);
            case "fov" -> options.method_41808().method_41748(Integer.parseInt(words[1]));
            // Opens the screen of each modmenu entrypoint over the current one, where Mod Menu
            // opens only the chosen mod's screen from its list.
            case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                    .forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(screen)));
            case "" -> { }
            default -> {
                if (screen != null) {
                    screen.typed(line.trim());
                }
            }
        }
        // Gives one tick per typed line, where the game ticks twenty times a second.
        client.tick();
        if (client.field_1755 != null && client.field_1755 != screen) {
            System.out.println(client.field_1755);
        }
        System.out.printf("perspective: %s, fov: %d, screen: %s%n", options.method_31044(),
                options.method_41808().method_41753(), client.field_1755 == null ? "none" : client.field_1755.title);
    }
}

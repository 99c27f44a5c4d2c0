// Stand-in for the game's screen (class_437): a title, the client that shows it and typed input.
package net.minecraft;

public class class_437 {
    public final class_2561 title;
    protected class_310 client;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** A line typed while this screen is open. */
    public void typed(String line) {
    }
}

// Stand-in for the game's key binding (class_304): a translation key, a key code and its state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The game's key bindings, in the order they were registered. */
    public static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final int code;
    public final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public void setPressed(boolean down) {
        if (down && !pressed) {
            timesPressed++;
        }
        pressed = down;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** True while the key is held. */
    public boolean method_1434() {
        return pressed;
    }
}

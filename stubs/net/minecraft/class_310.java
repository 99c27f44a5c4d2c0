// Stand-in for the game's client (class_310): the open screen, the player, the options and the tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_437 field_1755;
    /** The player; the stand-in keeps only whether a world is joined, so it is null until then. */
    public Object field_1724;
    public final class_315 field_1690 = new class_315();

    public void method_1507(class_437 screen) {
        if (screen != null) {
            screen.client = this;
        }
        field_1755 = screen;
    }

    /** The end of a tick: runs the END_CLIENT_TICK listeners. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}

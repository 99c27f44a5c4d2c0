// Stand-in for the game's input utilities (class_3675): the key type and the unbound key.
package net.minecraft;

public class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    public enum class_307 {
        field_1668
    }

    public static class class_306 {
        private final int code;

        public class_306(int code) {
            this.code = code;
        }

        public int method_1444() {
            return code;
        }
    }
}

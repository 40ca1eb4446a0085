// Stand-in for Minecraft's KeyBinding: counts the presses of its key until they are taken.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    public static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    public final int keyCode;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int keyCode, String category) { this.keyCode = keyCode; }

    static void press(int keyCode) {
        class_304 binding = BY_KEY.get(keyCode);
        if (binding != null) binding.presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}

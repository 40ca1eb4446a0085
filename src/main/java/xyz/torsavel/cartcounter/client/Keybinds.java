/*
 * Registers a key binding on key 67 under its own category and keeps it in OPEN_CONFIG.
 * OPEN_CONFIG stays null until register() has been called, so any code reading it needs that call
 * to happen first.
 */
package xyz.torsavel.cartcounter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class Keybinds {
    public static class_304 OPEN_CONFIG;

    public static void register() {
        // key code 67 is the C key
        OPEN_CONFIG = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "Cart counter config",
                        class_3675.class_307.field_1668,
                        67,
                        "Cart Counter Config"
                )
        );
    }
}

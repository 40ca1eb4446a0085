// Stand-in for Fabric API's KeyBindingHelper: registers a key binding with the game.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_304.BY_KEY.put(keyBinding.keyCode, keyBinding);
        return keyBinding;
    }
}

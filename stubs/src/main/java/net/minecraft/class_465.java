// Stand-in for Minecraft's HandledScreen, as the player's inventory: 36 slots at the game's places.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_465 extends class_437 {
    private final List<class_1735> slots = new ArrayList<>();

    class_465(class_1661 inventory) {
        super(class_2561.method_43470("Inventory"));
        for (int i = 0; i < 36; i++) {
            slots.add(new class_1735(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        slots.forEach(slot -> method_2385(context, slot));
    }

    private void method_2385(class_332 context, class_1735 slot) {
        // Items print at the slot's own coordinates here, while the game's screen adds its left
        // and top offset.
        if (!slot.method_7677().method_7960()) context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
    }
}

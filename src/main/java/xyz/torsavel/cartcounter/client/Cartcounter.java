/*
 * Draws an on-screen tally of stacks matching class_1802.field_8069 and opens the config screen
 * from a key binding. onInitializeClient hooks renderHud into HudRenderCallback, registers the
 * binding, and polls it at the end of every client tick. renderHud counts again on every call from
 * the slots of client.field_1724's method_31548. It reads the shared Config object each time, so
 * edits made in ConfigScreen show at once, even before they are saved.
 */
package xyz.torsavel.cartcounter.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class Cartcounter implements ClientModInitializer {
    /**
     * Fetched once when the initializer is constructed and reused by both the render and tick
     * code.
     */
    private final class_310 client = class_310.method_1551();
    /**
     * Assigned in onInitializeClient before the tick listener that reads it is registered.
     */
    private class_304 configKey;

    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(this::renderHud);

        // key code 67 is the C key
        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Open Cart Counter Config",
                class_3675.class_307.field_1668,
                67,
                "Cart Counter"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A while loop, not an if, drains every queued press within this tick, so none carry
            // over to a later tick.
            while (configKey.method_1436())
            {
                // The screen currently shown, client.field_1755, is passed as parent so
                // ConfigScreen's Done button can return to it.
                client.method_1507(new ConfigScreen(client.field_1755));
            }
        });
    }

    private void renderHud(class_332 drawContext, class_9779 tick) {
        // Nothing is drawn while client.field_1724 is null, since the count reads its slots.
        if (client.field_1724 == null) return;

        Config cfg = Config.get();
        int count = 0;
        // Sums method_7947 over each matching stack, so two matching stacks of 3 and 1 give 4.
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8069)) count += stack.method_7947();
        }

        // White stays in use when coloring is off or the threshold is 0 or below; that check also
        // keeps the division below from dividing by zero.
        int color = 0xFFFFFF;

        // fade from red to green as the count approaches the threshold
        if (cfg.colorText && cfg.flashThreshold > 0) {
            int clamped = Math.min(count, cfg.flashThreshold);
            float ratio = (float) clamped / cfg.flashThreshold;
            // Keeps ratio within 0 to 1 so each channel stays within 0 to 255.
            ratio = Math.min(Math.max(ratio, 0f), 1f);

            // With threshold 36 and count 18, ratio is 0.5, giving red 127 and green 127
            // (0x7F7F00); a count of 0 gives 0xFF0000, and any count of 36 or more gives 0x00FF00.
            int red = (int)((1f - ratio) * 255f);
            int green = (int)(ratio * 255f);
            color = (red << 16) | (green << 8);
        }

        // method_22903 here and method_22909 at the end bracket the scaling, so it applies only to
        // this HUD drawing.
        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_22905(cfg.scale, cfg.scale, 1f);

        final int ICON_SIZE = 16;
        final int TEXT_OFFSET_X = ICON_SIZE + 4;

        if (cfg.showIcon) {
            // Positions are divided by scale because drawing is scaled afterwards: with scale 2
            // and hudX 10 the icon is placed at 5, which lands at 10 on screen.
            drawContext.method_51427(new class_1799(class_1802.field_8069), (int)(cfg.hudX / cfg.scale), (int)(cfg.hudY / cfg.scale));
        }

        // Text starts 20 scaled units right of the icon position whether or not the icon is shown.
        int textX = (int)(cfg.hudX / cfg.scale) + TEXT_OFFSET_X;
        // Centers the text against the 16-unit icon; if field_2000 were 9, the offset would be (16
        // - 9) / 2 = 3.5, truncated together with the rest.
        int textY = (int)(cfg.hudY / cfg.scale + (ICON_SIZE - client.field_1772.field_2000) / 2.0f);

        // showText only switches between the labeled form and the bare number; the count itself is
        // drawn either way.
        if (cfg.showText) {
            drawContext.method_27535(client.field_1772, class_2561.method_43470("Minecarts: " + count), textX, textY, color);
        } else {
            drawContext.method_27535(client.field_1772, class_2561.method_43470(Integer.toString(count)), textX, textY, color);
        }

        drawContext.method_51448().method_22909();
    }
}

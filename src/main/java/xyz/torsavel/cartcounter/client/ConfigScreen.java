/*
 * Builds the settings screen, in which four class_357 widgets map their field_22753 fraction onto
 * a numeric range and five class_4185 buttons either toggle a flag or finish. Every widget edits
 * the object from Config.get() in place, so the HUD and mixin reflect changes immediately. Only
 * Done writes the changes to disk, and it then reopens the parent screen. Widgets stack down a
 * column centered on field_22789 / 2, starting at y 40.
 */
package xyz.torsavel.cartcounter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    private final class_437 parent;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Cart Counter Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // cfg is captured by every callback below, so they all change the same shared instance.
        Config cfg = Config.get();
        int centerX = field_22789 / 2;
        int y = 40;

        // HUD X maps a fraction f to (int)(f * 500): the default 10 starts at 0.02, and 0.5 gives
        // 250.
        addDrawableChildCompat(new class_357(centerX - 100, y, 200, 20,
                class_2561.method_43470("HUD X: " + cfg.hudX), cfg.hudX / 500.0F) {
            @Override
            protected void method_25346() {
                // The label repeats the value formula so it shows exactly what method_25344
                // stores.
                method_25355(class_2561.method_43470("HUD X: " + (int)(this.field_22753 * 500)));
            }

            @Override
            protected void method_25344() {
                cfg.hudX = (int)(this.field_22753 * 500);
            }
        });
        y += 30;

        // Same 0 to 500 mapping as HUD X, applied to hudY.
        addDrawableChildCompat(new class_357(centerX - 100, y, 200, 20,
                class_2561.method_43470("HUD Y: " + cfg.hudY), cfg.hudY / 500.0F) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43470("HUD Y: " + (int)(this.field_22753 * 500)));
            }

            @Override
            protected void method_25344() {
                cfg.hudY = (int)(this.field_22753 * 500);
            }
        });
        y += 30;

        // Color threshold
        addDrawableChildCompat(new class_357(centerX - 100, y, 200, 20,
                class_2561.method_43470("Color Threshold: " + cfg.flashThreshold),
                (cfg.flashThreshold - 1) / 35.0F) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43470("Color Threshold: " + (int)(1 + this.field_22753 * 35)));
            }

            @Override
            protected void method_25344() {
                // Maps f in 0..1 to 1..36: the default 36 starts at (36 - 1) / 35 = 1.0, and f =
                // 0.5 stores (int)18.5 = 18. Math.max keeps it at least 1, so this screen never
                // turns coloring off.
                cfg.flashThreshold = Math.max(1, (int)(1 + this.field_22753 * 35));
            }
        });
        y += 30;

        // Scale maps f to 0.5 + f * 2.5, so the default 1.0 starts at 0.2 and the range is 0.5 to
        // 3.0.
        addDrawableChildCompat(new class_357(centerX - 100, y, 200, 20,
                class_2561.method_43470("Scale: " + cfg.scale),
                (cfg.scale - 0.5F) / 2.5F) {
            @Override
            protected void method_25346() {
                // Shown with two decimals, while the stored float keeps full precision.
                method_25355(class_2561.method_43470("Scale: " + String.format("%.2f", 0.5 + this.field_22753 * 2.5)));
            }

            @Override
            protected void method_25344() {
                cfg.scale = (float)(0.5 + this.field_22753 * 2.5);
            }
        });
        y += 30;


        // Each toggle flips its flag and then rewrites its own label from the new value.
        addDrawableChildCompat(class_4185.method_46430(class_2561.method_43470("Show Text: " + (cfg.showText ? "ON" : "OFF")), b -> {
            cfg.showText = !cfg.showText;
            b.method_25355(class_2561.method_43470("Show Text: " + (cfg.showText ? "ON" : "OFF")));
        }).method_46434(centerX - 100, y, 200, 20).method_46431());
        y += 25;
        addDrawableChildCompat(class_4185.method_46430(class_2561.method_43470("Show Icon: " + (cfg.showIcon ? "ON" : "OFF")), b -> {
            cfg.showIcon = !cfg.showIcon;
            b.method_25355(class_2561.method_43470("Show Icon: " + (cfg.showIcon ? "ON" : "OFF")));
        }).method_46434(centerX - 100, y, 200, 20).method_46431());
        y += 25;

        addDrawableChildCompat(class_4185.method_46430(class_2561.method_43470("Color Text: " + (cfg.colorText ? "ON" : "OFF")), b -> {
            cfg.colorText = !cfg.colorText;
            b.method_25355(class_2561.method_43470("Color Text: " + (cfg.colorText ? "ON" : "OFF")));
        }).method_46434(centerX - 100, y, 200, 20).method_46431());
        // The larger step leaves extra space before Highlight Carts.
        y += 35;

        // Controls the slot overlay drawn by HandledScreenMixin.
        addDrawableChildCompat(class_4185.method_46430(class_2561.method_43470("Highlight Carts: " + (cfg.highlightMinecarts ? "ON" : "OFF")), b -> {
            cfg.highlightMinecarts = !cfg.highlightMinecarts;
            b.method_25355(class_2561.method_43470("Highlight Carts: " + (cfg.highlightMinecarts ? "ON" : "OFF")));
        }).method_46434(centerX - 100, y, 200, 20).method_46431());
        y += 25;

        // The edits already live in memory; this is the only place in the screen that writes them
        // to disk.
        addDrawableChildCompat(class_4185.method_46430(class_2561.method_43470("Done"), b -> {
            Config.save(cfg);
            field_22787.method_1507(parent);
        }).method_46434(centerX - 50, y, 100, 20).method_46431());
    }

    private void addDrawableChildCompat(class_357 slider) {
        method_37063(slider);
    }

    private void addDrawableChildCompat(class_4185 button) {
        method_37063(button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The order matters. Super draws the background and then the child widgets, so the title
        // is drawn after it to sit above the background.
        super.method_25394(context, mouseX, mouseY, delta);
        // Title is centered at half width, 15 units down, above the widget column that starts at
        // 40.
        context.method_27534(field_22793, class_2561.method_43470("Cart Counter Config"), field_22789 / 2, 15, 0xFFFFFF);
    }
}

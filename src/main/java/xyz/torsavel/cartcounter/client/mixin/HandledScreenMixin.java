/*
 * Tints slots holding class_1802.field_8069 stacks in class_465 screens while highlightMinecarts
 * is on. The injection runs at the head of method_2385, once for each slot drawn. It reads
 * Config.get() each time, so toggling the setting takes effect on the next draw.
 */
package xyz.torsavel.cartcounter.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.torsavel.cartcounter.client.Config;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @Inject(method = "method_2385", at = @At("HEAD"))
    private void cartcounter$highlightMinecart(class_332 context, class_1735 slot, CallbackInfo ci) {
        Config cfg = Config.get();
        if (!cfg.highlightMinecarts) {
            return;
        }

        class_1799 stack = slot.method_7677();
        // Empty stacks are skipped before the item comparison.
        if (stack.method_7960()) {
            return;
        }

        // Compared by identity with class_1802.field_8069; the fill covers 16 by 16 units from the
        // slot's origin, using alpha 0x66 over red.
        if (stack.method_7909() == class_1802.field_8069) {
            int x = slot.field_7873;
            int y = slot.field_7872;

            // translucent red overlay behind the slot's item
            context.method_25294(x, y, x + 16, y + 16, 0x66FF0000);
        }
    }
}

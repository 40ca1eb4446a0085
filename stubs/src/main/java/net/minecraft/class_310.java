// Stand-in for Minecraft's MinecraftClient, played by commands: after each, a game tick and a frame.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;
    public final Path gameDir;
    public final class_746 field_1724 = new class_746();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private int frames;

    public class_310(Path gameDir) {
        this.gameDir = gameDir;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Every screen gets 640 by 360 here, whatever the window size, and the old screen is
        // dropped without the removed call that MinecraftClient makes.
        if (screen != null) screen.init(this, 1920 / 3, 1080 / 3);
    }

    public void run() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "give" -> field_1724.method_31548().stacks[Integer.parseInt(words[1])] = new class_1799(
                            words[2].equals("minecart") ? class_1802.field_8069 : new class_1792(words[2]),
                            Integer.parseInt(words[3]));
                    case "key" -> class_304.press(Integer.parseInt(words[1]));
                    case "click" -> {
                        if (field_1755 != null) field_1755.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                    }
                    case "inventory" -> method_1507(new class_465(field_1724.method_31548()));
                    case "close" -> method_1507(null);
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Unknown command: " + line);
                continue;
            }
            // One tick runs for each accepted command, whereas the game ticks on its own clock,
            // apart from frames.
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
            System.out.println("frame " + ++frames);
            class_332 context = new class_332();
            HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779()));
            if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0);
        }
    }
}

// Stand-in for Minecraft's Screen: its widgets; a click goes to the one under the pointer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789;
    int height;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    /**
     * The title is dropped here, while the game's Screen keeps it.
     */
    public class_437(class_2561 title) {
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        this.height = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        children.forEach(child -> child.render(context));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.draw("background", 0, 0, field_22789, height, "");
    }

    void mouseClicked(double x, double y) {
        children.stream().filter(child -> child.isMouseOver(x, y)).findFirst().ifPresent(child -> child.onClick(x));
    }
}

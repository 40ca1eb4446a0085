// Stand-in for Minecraft's SliderWidget: a click sets its value, 0 to 1, from the pointer's x.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(message);
        place(x, y, width, height);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void onClick(double mouseX) {
        double old = field_22753;
        field_22753 = Math.min(Math.max((mouseX - (x + 4)) / (width - 8), 0), 1);
        if (field_22753 != old) method_25344();
        method_25346();
    }
}

// Stand-in for Minecraft's ClickableWidget: a widget with a place, a size and a message.
package net.minecraft;

public abstract class class_339 {
    int x, y, width, height;
    private class_2561 message;

    class_339(class_2561 message) {
        this.message = message;
    }

    void place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_25355(class_2561 message) { this.message = message; }
    /**
     * The game's widget also requires being active and visible for a hit; this stub does not.
     */
    boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    abstract void onClick(double mouseX);

    void render(class_332 context) { context.draw(this instanceof class_357 ? "slider" : "button", x, y, width, height, message.toString()); }
}

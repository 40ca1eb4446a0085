// Stand-in for Minecraft's DrawContext: prints each thing drawn, its place and size on screen.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() { return matrices; }

    void draw(String what, int x, int y, int width, int height, String rest) {
        float[] m = matrices.peek();
        System.out.println((what + " " + Math.round(x * m[0]) + " " + Math.round(y * m[1]) + " "
                + Math.round(width * m[0]) + "x" + Math.round(height * m[1]) + " " + rest).strip());
    }

    public void method_51427(class_1799 stack, int x, int y) { draw("item", x, y, 16, 16, stack.method_7909().toString()); }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        draw("text", x, y, textRenderer.getWidth(text), textRenderer.field_2000, String.format("%06X %s", color, text));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.getWidth(text) / 2, y, color);
    }

    /**
     * Corners given in reverse order print a negative size here, while the game's DrawContext
     * swaps them and fills the same area.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { draw("fill", x1, y1, x2 - x1, y2 - y1, String.format("%08X", color)); }
}

// Stand-in for Minecraft's TextRenderer: a font 9 pixels high and, here, 6 wide for each character.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    int getWidth(class_2561 text) { return text.toString().length() * 6; }
}

// Stand-in for Minecraft's Item: an item known by its name.
package net.minecraft;

public class class_1792 {
    private final String name;

    class_1792(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}

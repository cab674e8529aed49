// Stand-in for Minecraft's Formatting, so the mod builds and runs outside the game; not shipped.
package net.minecraft;

public enum class_124 {
    field_1060(0x55FF55),
    field_1061(0xFF5555),
    field_1075(0x55FFFF);

    public final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }
}

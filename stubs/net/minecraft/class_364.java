// Stand-in for Minecraft's Element, so the mod builds and runs outside the game; not shipped.
package net.minecraft;

public interface class_364 {
    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();
}

// Stand-in for Minecraft's MatrixStack, so the mod builds and runs outside the game; not shipped.
// It keeps the translation only.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<double[]> stack = new ArrayDeque<>();
    double x;
    double y;

    public void method_22903() {
        stack.push(new double[] {x, y});
    }

    public void method_22909() {
        double[] top = stack.pop();
        x = top[0];
        y = top[1];
    }

    public void method_22904(double x, double y, double z) {
        this.x += x;
        this.y += y;
    }
}

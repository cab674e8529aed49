// Stand-in for Minecraft's DrawContext, so the mod builds and runs outside the game; not shipped.
// It renders nothing: it records each draw in order, at its position with the matrix translation
// applied, hidden when it lies wholly outside the scissor box, and a texture that is not on the
// classpath as missing.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Each draw goes through record, which adds the matrix translation and tests the draw against the
 * innermost scissor box; a draw that lies partly inside stays whole, where the game clips it at
 * the box edge.
 */
public class class_332 {
    public record Draw(String kind, String what, int x, int y, int width, int height, int color, boolean hidden, boolean missing) {
        @Override
        public String toString() {
            return String.format("%-7s %s at %d,%d %dx%d%s%s%s", kind, kind.equals("text") ? "\"" + what + "\"" : what,
                    x, y, width, height, kind.equals("texture") ? "" : String.format(" #%06x", color & 0xFFFFFF),
                    hidden ? " (hidden)" : "", missing ? " (MISSING)" : "");
        }
    }

    public final List<Draw> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private final Deque<long[]> scissors = new ArrayDeque<>();

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean missing = getClass().getClassLoader().getResource(texture.resource()) == null;
        record("texture", texture.toString(), x, y, width, height, 0xFFFFFF, missing);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", "fill", x1, y1, x2 - x1, y2 - y1, color, false);
    }

    /**
     * shadow is ignored here, whereas the game draws a darker copy beneath the text when it is
     * true.
     */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        int width = textRenderer.method_1727(text);
        record("text", text, x, y, width, textRenderer.field_2000, color, false);
        return x + width;
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        int width = textRenderer.method_27525(text);
        record("text", text.shown(), x, y, width, textRenderer.field_2000, text.color() != null ? text.color() : color, false);
        return x + width;
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        long[] box = {x1, y1, x2, y2};
        long[] outer = scissors.peek();
        if (outer != null) {
            box = new long[] {Math.max(x1, outer[0]), Math.max(y1, outer[1]), Math.min(x2, outer[2]), Math.min(y2, outer[3])};
        }
        scissors.push(box);
    }

    public void method_44380() {
        scissors.pop();
    }

    public class_4587 method_51448() {
        return matrices;
    }

    private void record(String kind, String what, int x, int y, int width, int height, int color, boolean missing) {
        x += (int) matrices.x;
        y += (int) matrices.y;
        long[] box = scissors.peek();
        boolean hidden = box != null && (x + width <= box[0] || x >= box[2] || y + height <= box[1] || y >= box[3]);
        draws.add(new Draw(kind, what, x, y, width, height, color, hidden, missing));
    }
}

// Stand-in for Minecraft's Text, so the mod builds and runs outside the game; not shipped.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    /** The string the game shows. */
    String shown();

    /** The colour set on the text, or null. */
    Integer color();
}

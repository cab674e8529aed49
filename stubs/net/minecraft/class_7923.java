// Stand-in for Minecraft's Registries, so the mod builds and runs outside the game; not shipped.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
}

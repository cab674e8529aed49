// Stand-in for Minecraft's Selectable, so the mod builds and runs outside the game; not shipped.
package net.minecraft;

public interface class_6379 {
    class_6380 method_37018();

    void method_37020(class_6382 builder);

    enum class_6380 {
        field_33785
    }
}

// Stand-in for Minecraft's NarrationMessageBuilder, so the mod builds and runs outside the game; not shipped.
package net.minecraft;

public interface class_6382 {
}

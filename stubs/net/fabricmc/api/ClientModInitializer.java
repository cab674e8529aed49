// Stand-in for Fabric loader's ClientModInitializer, so the mod builds and runs outside the game; not shipped.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

// Stand-in for Fabric loader's ModInitializer, so the mod builds and runs outside the game; not shipped.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

// Stand-in for Fabric API's DataGeneratorEntrypoint, so the mod builds and runs outside the game; not shipped.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}

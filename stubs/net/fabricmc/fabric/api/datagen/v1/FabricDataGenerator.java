// Stand-in for Fabric API's FabricDataGenerator, so the mod builds and runs outside the game; not
// shipped. A pack holds no providers here: it generates nothing.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public class FabricDataGenerator {
    public final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public class Pack {
    }
}

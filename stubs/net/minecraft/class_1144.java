// Stand-in for Minecraft's SoundManager, so the mod builds and runs outside the game; not shipped.
// It plays nothing: it records each sound that the game would play.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** The ids of the sounds played, in order. */
    public final List<class_2960> played = new ArrayList<>();

    public void method_4873(class_1109 sound) {
        class_2960 id = sound.sound().id();
        if (!class_5250.readJson("assets/" + id.namespace() + "/sounds.json").has(id.path())) {
            System.err.println("Unable to play unknown soundEvent: " + id);
            return;
        }
        played.add(id);
    }
}

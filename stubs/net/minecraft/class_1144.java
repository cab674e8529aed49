// Stand-in for Minecraft's SoundManager, so the mod builds and runs outside the game; not shipped.
// It plays nothing: it records each sound that the game would play.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** The ids of the sounds played, in order. */
    public final List<class_2960> played = new ArrayList<>();

    public void method_4873(class_1109 sound) {
        class_2960 id = sound.sound().id();
        if (!isKnown(id)) {
            System.err.println("Unable to play unknown soundEvent: " + id);
            return;
        }
        played.add(id);
    }

    private static boolean isKnown(class_2960 id) {
        try (InputStream in = class_1144.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/sounds.json")) {
            if (in == null) {
                return false;
            }
            JsonObject sounds = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return sounds.has(id.path());
        } catch (java.io.IOException e) {
            return false;
        }
    }
}

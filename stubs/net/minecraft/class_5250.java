// Stand-in for Minecraft's MutableText, so the mod builds and runs outside the game; not shipped.
// A translation key shows its entry in assets/<namespace>/lang/en_us.json, where the namespace is
// the key's first part, or the raw key when there is none, as the game shows it.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    private Integer color;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_54663(formatting.rgb);
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_54663(int rgb) {
        color = rgb;
        return this;
    }

    @Override
    public Integer color() {
        return color;
    }

    @Override
    public String shown() {
        StringBuilder shown = new StringBuilder(translatable ? translate(content) : content);
        siblings.forEach(sibling -> shown.append(sibling.shown()));
        return shown.toString();
    }

    private static String translate(String key) {
        JsonObject entries = readJson("assets/" + key.split("\\.")[0] + "/lang/en_us.json");
        return entries.has(key) ? entries.get(key).getAsString() : key;
    }

    /** A JSON object on the classpath; empty when there is none. */
    static JsonObject readJson(String resource) {
        try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

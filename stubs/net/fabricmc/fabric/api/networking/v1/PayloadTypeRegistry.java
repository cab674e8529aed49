// Stand-in for Fabric API's PayloadTypeRegistry, so the mod builds and runs outside the game; not shipped.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_2540> SERVER_TO_CLIENT = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_2540> CLIENT_TO_SERVER = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_2540> playS2C() {
        return SERVER_TO_CLIENT;
    }

    public static PayloadTypeRegistry<class_2540> playC2S() {
        return CLIENT_TO_SERVER;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        codecs.put(id.id(), codec);
    }

    /** The codec registered for this id in this direction; fails when there is none. */
    @SuppressWarnings("unchecked")
    public class_9139<B, class_8710> codec(class_2960 id) {
        class_9139<? super B, ? extends class_8710> codec = codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("No codec registered for payload " + id + " in this direction");
        }
        return (class_9139<B, class_8710>) codec;
    }
}

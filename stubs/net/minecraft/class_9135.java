// Stand-in for Minecraft's PacketCodecs, so the mod builds and runs outside the game; not shipped.
// A list or map travels as a VarInt count, then its items.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * A map is written key then value in its own iteration order, and read back into whatever map the
 * factory builds for the count.
 */
public final class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56438((value, buf) -> buf.writeInt(value), ByteBuf::readInt);
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.method_56438((value, buf) -> class_2540.writeString(buf, value), class_2540::readString);

    public static <B extends ByteBuf, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> class_9139.method_56438((list, buf) -> {
            class_2540.writeVarInt(buf, list.size());
            list.forEach(item -> codec.encode(buf, item));
        }, buf -> {
            int size = class_2540.readVarInt(buf);
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(codec.decode(buf));
            }
            return list;
        });
    }

    public static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(
            IntFunction<? extends M> factory, class_9139<? super B, K> keys, class_9139<? super B, V> values) {
        return class_9139.method_56438((map, buf) -> {
            class_2540.writeVarInt(buf, map.size());
            map.forEach((key, value) -> {
                keys.encode(buf, key);
                values.encode(buf, value);
            });
        }, buf -> {
            int size = class_2540.readVarInt(buf);
            M map = factory.apply(size);
            for (int i = 0; i < size; i++) {
                map.put(keys.decode(buf), values.decode(buf));
            }
            return map;
        });
    }
}

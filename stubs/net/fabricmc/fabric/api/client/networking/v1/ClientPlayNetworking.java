// Stand-in for Fabric API's ClientPlayNetworking, so the mod builds and runs outside the game; not
// shipped. The connection carries encoded bytes: what the client sends is kept in toServer for the
// server side, and what the server side passes to receive() is decoded and handed to the receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBufUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> receivers = new HashMap<>();
    /** What reached the server side, in order. */
    public static final List<Packet> toServer = new ArrayList<>();

    public record Packet(class_2960 id, byte[] bytes) {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(id.id(), handler) == null;
    }

    public static boolean hasReceiver(class_2960 id) {
        return receivers.containsKey(id);
    }

    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_2540 buf = new class_2540();
        PayloadTypeRegistry.playC2S().codec(id).encode(buf, payload);
        toServer.add(new Packet(id, ByteBufUtil.getBytes(buf)));
    }

    /** The server side sends a payload's bytes to the client. */
    @SuppressWarnings("unchecked")
    public static void receive(class_2960 id, byte[] bytes) {
        class_2540 buf = new class_2540();
        buf.writeBytes(bytes);
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(id).decode(buf);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(id);
        if (handler != null) {
            handler.receive(payload, class_310::method_1551);
        }
    }

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}

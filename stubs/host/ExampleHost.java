// Example host, not shipped: it does the part of Minecraft and Fabric loader that starts this mod,
// and plays the game server's side of the connection.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBufUtil;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_8710;
import pl.dordatia.leadersui.client.gui.LeadersScreen;
import pl.dordatia.leadersui.data.GuildData;
import pl.dordatia.leadersui.data.Stats;
import pl.dordatia.leadersui.packet.OpenGuiPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload.PlayerRanking;

public final class ExampleHost {
    public static final class_310 CLIENT = class_310.method_1551();

    /** Reads fabric.mod.json and calls each entrypoint it names: main, client, then fabric-datagen. */
    public static FabricDataGenerator start() throws Exception {
        JsonObject entrypoints;
        try (var in = ExampleHost.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            entrypoints = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        FabricDataGenerator generator = new FabricDataGenerator();
        // All three kinds run in one call here, unlike Fabric, whose loader calls main and client
        // entrypoints at game start and calls fabric-datagen ones only in a data generation run.
        for (String kind : List.of("main", "client", "fabric-datagen")) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                switch (kind) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    default -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
                }
            }
        }
        return generator;
    }

    /** The server sends a payload as encoded bytes; then the client runs its queued tasks. */
    public static void send(class_8710 payload) {
        class_2540 buf = new class_2540();
        PayloadTypeRegistry.playS2C().codec(payload.method_56479().id()).encode(buf, payload);
        ClientPlayNetworking.receive(payload.method_56479().id(), ByteBufUtil.getBytes(buf));
        CLIENT.runTasks();
    }

    /** Decodes and takes what reached the server since the last call. */
    public static List<class_8710> received() {
        List<class_8710> payloads = ClientPlayNetworking.toServer.stream().map(packet -> {
            class_2540 buf = new class_2540();
            buf.writeBytes(packet.bytes());
            return PayloadTypeRegistry.playC2S().codec(packet.id()).decode(buf);
        }).toList();
        ClientPlayNetworking.toServer.clear();
        return payloads;
    }

    /** Renders one frame of the open screen with the pointer at x, y. */
    public static List<class_332.Draw> render(int x, int y) {
        class_332 context = new class_332();
        CLIENT.screen.method_25394(context, x, y, 0);
        return context.draws;
    }

    /** Presses and releases the left button at x, y. */
    public static void click(double x, double y) {
        CLIENT.screen.method_25402(x, y, 0);
        CLIENT.screen.method_25406(x, y, 0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("datagen packs: " + start().packs.size());

        send(new OpenGuiPayload(0, List.of(
                new GuildData(0, "Rock", null, null, "Stone Badge", false, false, 0, 64, 0),
                new GuildData(1, "Tide", "5f0c3b1e-2a4d-4c6e-9b1a-7d3e2f1a0b9c", "Maximilianus", "Wave Badge", false, false, 100, 64, 0),
                new GuildData(2, "Ember", "0b9c7d3e-2f1a-4c6e-9b1a-5f0c3b1e2a4d", "Ash", "Flame Badge", true, true, 200, 64, 0)),
                Map.of("Ash", new Stats(3, 1))));
        System.out.println("open screen: " + describe(CLIENT.screen));
        System.out.println("frame with the pointer on the info icon:");
        render(375, 30).forEach(draw -> System.out.println("  " + draw));
        click(320, 69);
        click(320, 182);
        click(104, 30);
        received().forEach(payload -> System.out.println("server received: " + payload));
        System.out.println("sounds played: " + CLIENT.method_1483().played);
        CLIENT.method_1483().played.clear();
        CLIENT.screen.method_25401(200, 150, 0, -3);
        System.out.println("wheel down 3: offset " + ((LeadersScreen) CLIENT.screen).getScrolledOffset());

        send(new OpenGuiPayload(1, List.of(new GuildData(0, "Deep", null, null, "Cave Badge", false, false, 0, 20, 0)), Map.of()));
        System.out.println("after open_gui 1: " + describe(CLIENT.screen));
        send(new OpenGuiPayload(5, List.of(), Map.of()));
        System.out.println("after open_gui 5: " + describe(CLIENT.screen));

        PlayerRanking self = new PlayerRanking("0b9c7d3e-2f1a-4c6e-9b1a-5f0c3b1e2a4d", "Ash", 3, 1320, 12, 5);
        send(new OpenLeaderboardPayload(List.of(
                new PlayerRanking("5f0c3b1e-2a4d-4c6e-9b1a-7d3e2f1a0b9c", "Maximilianus", 1, 1510, 30, 4),
                new PlayerRanking("1d2e3f4a-5b6c-4d7e-8f9a-0b1c2d3e4f5a", "Kai", 2, 1400, 20, 9),
                self,
                new PlayerRanking("9a8b7c6d-5e4f-4a3b-2c1d-0e9f8a7b6c5d", "Lin", 4, 1100, 7, 11)), self));
        System.out.println("open screen: " + describe(CLIENT.screen));
        System.out.println("frame with the pointer on the info icon:");
        render(375, 30).forEach(draw -> System.out.println("  " + draw));
        click(104, 30);
        received().forEach(payload -> System.out.println("server received: " + payload));
        System.out.println("sounds played: " + CLIENT.method_1483().played);
    }

    private static String describe(class_437 screen) {
        return screen.getClass().getSimpleName() + " \"" + screen.title().shown() + "\" on " + render(0, 0).get(0).what();
    }
}

/*
 * Pushes each payload through the codec registered for its direction and compares what comes back,
 * then serialises GuildData with a Gson that honours only Expose-annotated fields.
 * ExampleHost.start must run first, because the codecs exist in PayloadTypeRegistry only once the
 * entrypoints have registered them.
 */
package pl.dordatia.leadersui;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import host.ExampleHost;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import pl.dordatia.leadersui.data.GuildData;
import pl.dordatia.leadersui.data.Stats;
import pl.dordatia.leadersui.packet.ClickButtonPayload;
import pl.dordatia.leadersui.packet.OpenGuiPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload.PlayerRanking;

/** Job 13, the payloads' codecs as LeadersUI registers them, and job 15, GuildData as JSON. */
class WireFormatTest {
    private static final String UUID_TEXT = "5f0c3b1e-2a4d-4c6e-9b1a-7d3e2f1a0b9c";

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    /**
     * Encodes into a fresh buffer and decodes from that same buffer, using the codec looked up by
     * the payload's own id, then asserts no bytes are left; an encoder that writes a field the
     * decoder never reads fails here even when the decoded values match.
     */
    @SuppressWarnings("unchecked")
    private static <T extends class_8710> T roundTrip(PayloadTypeRegistry<class_2540> direction, T payload) {
        var codec = direction.codec(payload.method_56479().id());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        T decoded = (T) codec.decode(buf);
        assertEquals(0, buf.readableBytes());
        return decoded;
    }

    @Test
    void openGuiCarriesGuildsWithoutTaskIdsAndTheStatsMap() {
        OpenGuiPayload sent = new OpenGuiPayload(1, List.of(
                new GuildData(4, "Tide", UUID_TEXT, "Maximilianus", "Wave Badge", "task-7", "quest-9", true, false, 1.5, 64, -2.25),
                new GuildData(5, "Rock", null, null, "Stone Badge", false, true, 0, 0, 0)),
                Map.of("Ash", new Stats(3, 1), "Kai", new Stats(0, 7)));

        OpenGuiPayload got = roundTrip(PayloadTypeRegistry.playS2C(), sent);

        assertEquals(1, got.guiId());
        GuildData tide = got.data().get(0);
        // Tide was built with task-7 and quest-9, yet both come back empty, so the codec does not
        // carry those two ids; homeY is compared as 64.0 because List.equals would not match an
        // Integer 64 against the double the getter gives.
        assertEquals(List.of(4, "Tide", UUID_TEXT, "Maximilianus", "Wave Badge", "", "", true, false, 1.5, 64.0, -2.25),
                List.of(tide.getId(), tide.getName(), tide.getLeaderUUID().toString(), tide.getLeaderName(), tide.getBadge(),
                        tide.getBadgeTaskID(), tide.getBadgeQuestID(), tide.isLeaderOnline(), tide.isBadgeObtained(),
                        tide.getHomeX(), tide.getHomeY(), tide.getHomeZ()));
        GuildData rock = got.data().get(1);
        // Rock used the constructor without task ids and with a null leader, and its decoded
        // leader name is still null.
        assertNull(rock.getLeaderName());
        assertTrue(rock.isBadgeObtained());
        // Both map keys and each Stats pair survive: Ash 3 and 1, Kai 0 and 7, read as victories
        // then defeats.
        assertEquals(Set.of("Ash", "Kai"), got.stats().keySet());
        assertEquals(List.of(3, 1, 0, 7), List.of(got.stats().get("Ash").victories, got.stats().get("Ash").defeats,
                got.stats().get("Kai").victories, got.stats().get("Kai").defeats));
    }

    @Test
    void leaderboardAndClickKeepEveryFieldInOrder() {
        // The name's first letter takes two bytes in UTF-8, so Łukasz is 6 characters but 7 bytes,
        // and the string's VarInt length prefix must count bytes for the round trip to leave the
        // buffer empty.
        PlayerRanking self = new PlayerRanking(UUID_TEXT, "Łukasz", 3, 1320, 12, 5);
        OpenLeaderboardPayload sent = new OpenLeaderboardPayload(List.of(
                new PlayerRanking("a", "Kai", 1, 1510, 30, 4), self), self);
        // assertEquals compares the decoded payload with the sent one, so every ranking, the list
        // order and the separate self entry must match field by field.
        assertEquals(sent, roundTrip(PayloadTypeRegistry.playS2C(), sent));

        ClickButtonPayload click = new ClickButtonPayload(2137, 19, 1);
        assertEquals(click, roundTrip(PayloadTypeRegistry.playC2S(), click));
    }

    @Test
    void gsonReadsAndWritesOnlyTheExposedFields() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        GuildData guild = new GuildData(4, "Tide", UUID_TEXT, "Max", "Wave Badge", "task-7", "quest-9", true, true, 1.5, 64, -2);

        var json = gson.toJsonTree(guild).getAsJsonObject();
        assertEquals(Set.of("id", "name", "leaderUuid", "leaderName", "badge", "badgeTaskID", "badgeQuestID", "homeX", "homeY", "homeZ"),
                json.keySet());

        // isLeaderOnline is added by hand before reading back; the decoded guild still reports
        // false, so Gson skips that field on input as well as on output.
        json.addProperty("isLeaderOnline", true);
        GuildData back = gson.fromJson(json, GuildData.class);
        assertEquals("task-7", back.getBadgeTaskID());
        assertEquals("quest-9", back.getBadgeQuestID());
        assertFalse(back.isLeaderOnline());
        assertEquals(UUID.fromString(UUID_TEXT), back.getLeaderUUID());
        // A guild read from JSON without leaderUuid makes getLeaderUUID throw NullPointerException
        // rather than return null.
        assertThrows(NullPointerException.class, () -> gson.fromJson("{\"id\":1}", GuildData.class).getLeaderUUID());
    }
}

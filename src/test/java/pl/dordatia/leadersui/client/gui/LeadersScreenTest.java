/*
 * Opens the guild screen by sending OpenGuiPayload through ExampleHost.send and checks each
 * frame's draws, the ClickButtonPayloads the screen sends and the click sounds it plays. Gui ids 0
 * and 1 choose the background and card icons, while other ids leave the open screen as it was. The
 * BeforeEach step drains sent payloads and recorded sounds, because both are kept in lists on
 * static objects that outlive each test. LeaderboardScreenTest reuses clean and find.
 */
package pl.dordatia.leadersui.client.gui;

import static host.ExampleHost.CLIENT;
import static host.ExampleHost.click;
import static host.ExampleHost.received;
import static host.ExampleHost.render;
import static host.ExampleHost.send;
import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import net.minecraft.class_332.Draw;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pl.dordatia.leadersui.LeadersUI;
import pl.dordatia.leadersui.data.GuildData;
import pl.dordatia.leadersui.packet.ClickButtonPayload;
import pl.dordatia.leadersui.packet.OpenGuiPayload;

/**
 * Jobs 3 to 8, from open_gui through LeadersUIClient's receiver. In the 480x270 window the
 * background's top-left corner is at 87,3, and card i stands at 100, 45 + 80 i.
 */
class LeadersScreenTest {
    private static final List<GuildData> THREE = List.of(
            new GuildData(0, "Rock", null, null, "Stone Badge", false, false, 0, 64, 0),
            new GuildData(1, "Tide", "5f0c3b1e-2a4d-4c6e-9b1a-7d3e2f1a0b9c", "Maximilianus", "Wave Badge", false, false, 0, 64, 0),
            new GuildData(2, "Ember", "0b9c7d3e-2f1a-4c6e-9b1a-5f0c3b1e2a4d", "Ash", "Flame Badge", true, true, 0, 64, 0));

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @BeforeEach
    void clear() {
        received();
        CLIENT.method_1483().played.clear();
    }

    /** Fails on a missing texture or a raw translation key; returns the draws. */
    static List<Draw> clean(List<Draw> draws) {
        for (Draw draw : draws) {
            assertFalse(draw.missing(), draw::toString);
            assertFalse(draw.what().contains("leadersui.gui"), draw::toString);
        }
        return draws;
    }

    /**
     * Matches the whole drawn text or texture id, not a substring, and returns the first such draw
     * in paint order; a miss fails with the text named.
     */
    static Draw find(List<Draw> draws, String what) {
        return draws.stream().filter(draw -> draw.what().equals(what)).findFirst().orElseThrow(() -> new AssertionError(what + " not drawn"));
    }

    @Test
    void guiIdZeroOpensGuildCards() {
        send(new OpenGuiPayload(0, THREE, Map.of()));

        List<Draw> draws = clean(render(0, 0));
        // The first draw is the whole background texture with its corner at 87,3, 306 wide and 263
        // tall.
        assertEquals(new Draw("texture", "leadersui:textures/gui/background.png", 87, 3, 306, 263, 0xFFFFFF, false, false), draws.get(0));
        for (int id = 0; id < 3; id++) {
            Draw card = find(draws, "leadersui:textures/gui/guild_icon_" + id + ".png");
            assertEquals(List.of(100, 45 + 80 * id), List.of(card.x(), card.y()));
        }
        assertEquals(3, draws.stream().filter(draw -> draw.what().equals("Badge:")).count());
        assertEquals(3, draws.stream().filter(draw -> draw.what().equals("Leader:")).count());
        // Rock and Tide have badgeObtained false and Ember has it true, giving two Not obtained
        // and one Obtained.
        assertEquals(2, draws.stream().filter(draw -> draw.what().equals("Not obtained")).count());
        find(draws, "Obtained");
        // Rock has no leader, so its line reads No leader (offline); the twelve-letter
        // Maximilianus is expected cut to its first ten letters, and both named leaders get the
        // same colour whether online or not.
        find(draws, "No leader (offline)");
        assertEquals(0x55FFFF, find(draws, "Maximilian (offline)").color());
        assertEquals(0x55FFFF, find(draws, "Ash (online)").color());
        Draw track = find(draws, "fill");
        // The scrollbar track is drawn at 385,45, 3 wide and 208 tall, with only three cards in
        // the list.
        assertEquals(List.of(385, 45, 3, 208), List.of(track.x(), track.y(), track.width(), track.height()));
    }

    @Test
    void guiIdOneOpensCaveCardsAndOtherIdsOpenNothing() {
        send(new OpenGuiPayload(1, THREE, Map.of()));
        var screen = CLIENT.screen;

        List<Draw> draws = clean(render(0, 0));
        assertEquals("leadersui:textures/gui/background1.png", draws.get(0).what());
        assertEquals(3, draws.stream().filter(draw -> draw.what().equals("leadersui:textures/gui/guild_cave_icon.png")).count());

        send(new OpenGuiPayload(5, THREE, Map.of()));
        // Gui id 5 leaves the same screen object open.
        assertSame(screen, CLIENT.screen);
    }

    @Test
    void cardButtonsSendTheirGuildAndButtonAndClick() {
        send(new OpenGuiPayload(0, THREE, Map.of()));

        // Card 0 starts at y 45 and card 1 at 125, so 69 is 24 pixels into card 0 and hits its
        // first button, and 182 is 57 pixels into card 1 and hits its second; 262 is 57 pixels
        // into card 2 but lies below the track's end at 45 + 208 = 253, and the test expects it to
        // send nothing and play no sound.
        click(320, 69);
        click(320, 182);
        click(320, 262);

        assertEquals(List.of(new ClickButtonPayload(0, 0, 0), new ClickButtonPayload(0, 1, 1)), received());
        assertEquals(List.of(LeadersUI.UI_CLICK, LeadersUI.UI_CLICK), CLIENT.method_1483().played);
    }

    @Test
    void headerButtonSendsMinusOnes() {
        send(new OpenGuiPayload(1, THREE, Map.of()));

        click(104, 30);

        assertEquals(List.of(new ClickButtonPayload(1, -1, -1)), received());
        assertEquals(List.of(LeadersUI.UI_CLICK), CLIENT.method_1483().played);
    }

    @Test
    void infoPanelHangsLeftOfThePointer() {
        send(new OpenGuiPayload(1, THREE, Map.of()));

        Draw panel = find(clean(render(380, 35)), "leadersui:textures/gui/info_icon_1.png");
        // The panel is 184 by 72, with its right edge at the pointer's x and its top 5 pixels
        // below the pointer's y.
        assertEquals(List.of(380 - 184, 40, 184, 72), List.of(panel.x(), panel.y(), panel.width(), panel.height()));
        assertTrue(render(0, 0).stream().noneMatch(draw -> draw.what().contains("info_icon")));
    }

    @Test
    void wheelAndScrollbarReachEveryCardOfALongList() {
        List<GuildData> twenty = new ArrayList<>();
        IntStream.range(0, 20).forEach(id -> twenty.add(new GuildData(id, "G" + id, null, null, "B", false, false, 0, 0, 0)));
        send(new OpenGuiPayload(1, twenty, Map.of()));
        LeadersScreen screen = (LeadersScreen) CLIENT.screen;

        screen.method_25401(200, 150, 0, -1);
        // One step of -1 gives offset 10, and a step of +5 from there clamps at 0 instead of going
        // negative.
        assertEquals(10, screen.getScrolledOffset());
        screen.method_25401(200, 150, 0, 5);
        assertEquals(0, screen.getScrolledOffset());

        // Pressing the track's middle, 104 pixels down its 208, sets the offset to half the
        // maximum; the drags then carry it to the maximum at y 400 and back to 0 at y 45, clamped
        // at each end.
        screen.method_25402(386, 45 + 104, 0);
        assertEquals(screen.getMaxOffset() / 2, screen.getScrolledOffset());
        screen.method_25403(386, 400, 0, 0, 250);
        assertEquals(screen.getMaxOffset(), screen.getScrolledOffset());
        screen.method_25403(386, 45, 0, 0, -355);
        assertEquals(0, screen.getScrolledOffset());
        // Once the button is released, whether over the track or away from it, a drag no longer
        // moves the list.
        screen.method_25406(386, 45, 0);
        screen.method_25403(386, 200, 0, 0, 155);
        assertEquals(0, screen.getScrolledOffset());
        screen.method_25402(386, 45, 0);
        screen.method_25406(200, 150, 0);
        screen.method_25403(386, 200, 0, 0, 155);
        assertEquals(0, screen.getScrolledOffset());

        screen.method_25401(200, 150, 0, -1000);
        assertEquals(screen.getMaxOffset(), screen.getScrolledOffset());
        Draw last = clean(render(0, 0)).stream().filter(draw -> draw.what().endsWith("guild_cave_icon.png")).reduce((a, b) -> b).orElseThrow();
        // At the maximum offset the last card's bottom must be no lower than 45 + 207, so the
        // final card can be scrolled fully into view.
        assertTrue(last.y() + last.height() <= 45 + 207, "the last card's bottom is in view");
        click(320, last.y() + 57);
        // Its second button, 57 pixels into the card, sends guild 19 and button 1 for gui 1.
        assertEquals(List.of(new ClickButtonPayload(1, 19, 1)), received());
    }
}

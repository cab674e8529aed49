/*
 * Drives the leaderboard screen the way the server would: an OpenLeaderboardPayload goes through
 * ExampleHost.send, and each test then renders frames, clicks or scrolls the screen and inspects
 * the recorded draws, the payloads sent back and the sounds played. Draw lookups reuse clean and
 * find from LeadersScreenTest, so frames passed through clean also fail on a missing texture or an
 * untranslated key.
 */
package pl.dordatia.leadersui.client.gui;

import static host.ExampleHost.CLIENT;
import static host.ExampleHost.click;
import static host.ExampleHost.received;
import static host.ExampleHost.render;
import static host.ExampleHost.send;
import static org.junit.jupiter.api.Assertions.*;
import static pl.dordatia.leadersui.client.gui.LeadersScreenTest.clean;
import static pl.dordatia.leadersui.client.gui.LeadersScreenTest.find;

import host.ExampleHost;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.class_332.Draw;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import pl.dordatia.leadersui.LeadersUI;
import pl.dordatia.leadersui.packet.ClickButtonPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload.PlayerRanking;

/**
 * Jobs 9 to 12, from open_leaderboard through LeadersUIClient's receiver. In the 480x270 window the
 * background's top-left corner is at 87,8, and row i stands at 109, 79 + 19 i.
 */
class LeaderboardScreenTest {
    private static final PlayerRanking SELF = new PlayerRanking("c", "Ash", 7, 1320, 12, 5);

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    /**
     * Sends rows where row i has place i + 1, elo 1500 - i and the two counts 10 + i and 3, each
     * with the same SELF entry; for i = 2 the test expects 3., Player2, 1498 and 15.
     */
    private static void open(int rows) {
        send(new OpenLeaderboardPayload(IntStream.range(0, rows)
                .mapToObj(i -> new PlayerRanking("u" + i, "Player" + i, i + 1, 1500 - i, 10 + i, 3)).toList(), SELF));
    }

    @Test
    void rowsShowPlaceNameEloAndBattles() {
        open(4);

        List<Draw> draws = clean(render(0, 0));
        assertEquals("leadersui:textures/gui/leaderboard/background.png", draws.get(0).what());
        assertEquals(List.of(0xd3af37, 0xc0c0c0, 0xcd7f22, 0xffffff),
                IntStream.range(0, 4).mapToObj(i -> find(draws, "Player" + i).color()).toList());
        for (int i = 0; i < 4; i++) {
            // A row's place label is drawn 4 pixels below the row's top, so row i's label sits at
            // 83 + 19 i; the battle count expected in red is 10 + i + 3 = 13 + i.
            assertEquals(79 + 19 * i, find(draws, (i + 1) + ".").y() - 4);
            assertEquals(0x55FF55, find(draws, String.valueOf(1500 - i)).color());
            assertEquals(0xFF5555, find(draws, String.valueOf(13 + i)).color());
        }

        CLIENT.method_1507(CLIENT.screen);
        // Passing the already open screen back to method_1507 and rendering again must not draw
        // the rows twice.
        assertEquals(1, render(0, 0).stream().filter(draw -> draw.what().equals("Player0")).count());
    }

    @Test
    void ownStatsPanelEndsAtThePointer() {
        open(4);

        List<Draw> draws = clean(render(380, 35));
        Draw panel = find(draws, "leadersui:textures/gui/leaderboard/info_icon.png");
        // The panel's right edge lands on the pointer's x (380) and its top sits 5 pixels under
        // the pointer's y (35).
        assertEquals(List.of(380, 40), List.of(panel.x() + panel.width(), panel.y()));
        List<Draw> numbers = draws.subList(draws.indexOf(panel) + 1, draws.size());
        assertEquals(List.of("7", "1320", "12", "5"), numbers.stream().map(Draw::what).toList());
        // The four numbers are SELF's place, elo and two counts in that order, and none of them
        // may reach past the pointer's x.
        assertTrue(numbers.stream().allMatch(draw -> draw.x() + draw.width() <= 380));
        assertTrue(render(0, 0).stream().noneMatch(draw -> draw.what().endsWith("info_icon.png")));
    }

    @Test
    void backButtonSends2137() {
        open(4);
        // Sounds and sent payloads left from earlier tests are dropped first, so the assertions
        // see only this click.
        CLIENT.method_1483().played.clear();
        received();

        click(104, 30);

        // The back button reports gui id 2137 with -1 for both the guild and the button.
        assertEquals(List.of(new ClickButtonPayload(2137, -1, -1)), received());
        assertEquals(List.of(LeadersUI.UI_CLICK), CLIENT.method_1483().played);
    }

    @Test
    void wheelAndScrollbarReachEveryRow() {
        open(20);
        var screen = CLIENT.screen;

        // One step of -1 moves row 1 up from 79 to 69, so a step is 10 pixels; the 1000-step
        // scrolls after it show the offset is clamped at both ends.
        screen.method_25401(200, 150, 0, -1);
        assertEquals(69, find(render(0, 0), "1.").y() - 4);
        screen.method_25401(200, 150, 0, -1000);
        Draw last = find(render(0, 0), "20.");
        assertFalse(last.hidden());
        screen.method_25401(200, 150, 0, 1000);
        assertEquals(79, find(render(0, 0), "1.").y() - 4);

        // Pressing the track at 79 + 83 moves the list; dragging 250 down to y 400 must end
        // exactly where the largest wheel scroll put row 20.
        screen.method_25402(388, 79 + 83, 0);
        int middle = find(render(0, 0), "1.").y();
        screen.method_25403(388, 400, 0, 0, 250);
        assertEquals(last.y(), find(render(0, 0), "20.").y());
        assertTrue(find(render(0, 0), "1.").y() < middle);
        screen.method_25406(200, 150, 0);
        // After method_25406 releases the press, a drag back up changes nothing, so row 20 stays
        // where it was.
        screen.method_25403(388, 79, 0, 0, -321);
        assertEquals(last.y(), find(render(0, 0), "20.").y());
    }
}

/*
 * Draws one leaderboard row for a player: a background strip, the 1-based rank, the name, the elo
 * and the total battle count, each centred in its own column. The caller supplies the row position
 * and the 0-based index. The index sets the rank label and gives the first three rows a gold,
 * silver or bronze name colour. Mouse release only defers to the default class_364 handling.
 */
package pl.dordatia.leadersui.client.gui.component;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_6379;
import net.minecraft.class_6382;

import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;

@Environment(EnvType.CLIENT)
public class PlayerRankingComponent implements class_4068, class_364, class_6379 {

    private final OpenLeaderboardPayload.PlayerRanking data;
    private final int x;
    private final int y;
    private final int idx;

    private class_327 textRenderer = class_310.method_1551().field_1772;

    private static final class_2960 backgroundTexture = class_2960.method_60655("leadersui", "textures/gui/leaderboard/player_background.png");

    public static final int WIDTH = 263;
    public static final int HEIGHT = 17;
    public static final int SPACING = 2;

    public PlayerRankingComponent(OpenLeaderboardPayload.PlayerRanking data, int idx, int x, int y) {
        this.data = data;
        this.x = x;
        this.y = y;
        this.idx = idx;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        renderBackground(graphics);

        var playerName = class_2561.method_43470(this.data.playerName());

        // gold, silver and bronze for the top three
        switch (idx) {
            // Rows from index 3 onward keep the plain white passed to the draw call.
            case 0 -> playerName.method_54663(0xd3af37);
            case 1 -> playerName.method_54663(0xc0c0c0);
            case 2 -> playerName.method_54663(0xcd7f22);
        }

        // Centres text vertically around offset 8 of the 17-pixel strip; with a line height of 9,
        // the text starts at y+4.
        var textY = this.y + 8 - this.textRenderer.field_2000 / 2;

        var indexText = (idx + 1) + ".";

        graphics.method_51433(this.textRenderer, indexText, this.x + 1, textY, 0xffffff, false);

        // Centres the name on x+53: a 40-pixel name starts at x+33.
        var nameX = this.x + 7 + 46 - this.textRenderer.method_1727(this.data.playerName()) / 2;

        // A long name would run into the rank label, so it is pushed to 3 pixels past the label's
        // end. A 120-pixel name would start at x-7; with a 10-pixel label ending at x+11, it moves
        // to x+14.
        if (this.x + this.textRenderer.method_1727(indexText) + 1 > nameX) {
            nameX = this.x + this.textRenderer.method_1727(indexText) + 4;
        }

        graphics.method_51439(this.textRenderer, playerName, nameX, textY, 0xffffff, false);

        var eloText = class_2561.method_43470(String.valueOf(this.data.elo())).method_27692(class_124.field_1060);
        // Elo is centred on x+151, using the width of its plain digits.
        graphics.method_51439(this.textRenderer, eloText, this.x + 123 + 28 - this.textRenderer.method_1727(String.valueOf(this.data.elo())) / 2, textY, 0xffffff, false);

        // Total battles is victories plus defeats, centred on x+222 by the width of the styled
        // text.
        var totalBattlesText = class_2561.method_43470(String.valueOf(this.data.victories() + this.data.defeats())).method_27692(class_124.field_1061);

        graphics.method_51439(this.textRenderer, totalBattlesText, this.x + 202 + 20 - (this.textRenderer.method_27525(totalBattlesText) / 2), textY, 0xffffff, false);

    }

    private void renderBackground(class_332 graphics) {
        graphics.method_25290(
                backgroundTexture, this.x, this.y,
                0.0F, 0.0F,
                WIDTH, HEIGHT,
                WIDTH, HEIGHT
        );
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button, double scrolledOffset) {
        return class_364.super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public void method_25365(boolean focused) {

    }

    @Override
    public boolean method_25370() {
        return false;
    }

    @Override
    public class_6379.class_6380 method_37018() {
        return null;
    }

    @Override
    public void method_37020(class_6382 builder) {

    }

    private static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}

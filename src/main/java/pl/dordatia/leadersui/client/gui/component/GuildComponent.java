/*
 * Draws one guild panel in a scrolling list and turns clicks on its two right-hand buttons into
 * network requests. The constructor places the panel from the list origin and the guild id.
 * method_25394 paints the background, then the badge and leader text inside a clip over the left
 * 120 pixels. mouseReleased is called by the owning screen with the scroll offset; it hit-tests
 * the buttons and sends a ClickButtonPayload. The guild's status flags are read again on each
 * draw.
 */
package pl.dordatia.leadersui.client.gui.component;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_5250;
import net.minecraft.class_6379;
import net.minecraft.class_6382;

import org.apache.commons.lang3.StringUtils;

import pl.dordatia.leadersui.LeadersUI;
import pl.dordatia.leadersui.client.gui.LeadersScreen;
import pl.dordatia.leadersui.data.GuildData;
import pl.dordatia.leadersui.packet.ClickButtonPayload;

@Environment(EnvType.CLIENT)
public class GuildComponent implements class_4068, class_364, class_6379 {

    public static final int SPACING = 4;
    public static final int WIDTH = 280;
    public static final int HEIGHT = 76;

    private final int guiId;
    private final GuildData guild;
    private final int x;
    private final int y;
    private final int mainX;
    private final int mainY;
    private final class_2960 background;
    private final class_327 textRenderer = class_310.method_1551().field_1772;

    public GuildComponent(int guiId, GuildData guild, int leadersGuiCellBaseX, int leadersGuiCellBaseY, int mainX, int mainY, String background) {
        this.guiId = guiId;
        this.guild = guild;
        // The guild id serves as the row index, and rows are HEIGHT + SPACING = 80 pixels apart:
        // with a list origin of y=20, guild 2 sits at y=180.
        this.x = leadersGuiCellBaseX + 2;
        this.y = leadersGuiCellBaseY + guild.getId() * (HEIGHT + SPACING);

        this.mainX = mainX;
        this.mainY = mainY;

        // The texture name is resolved under the leadersui namespace inside textures/gui/, so
        // panel.png maps to leadersui:textures/gui/panel.png.
        this.background = class_2960.method_60655("leadersui", "textures/gui/" + background);

    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        renderBackground(graphics);
        // clip the text to the left part of the panel
        graphics.method_44379(this.x, Integer.MIN_VALUE, this.x+120, Integer.MAX_VALUE);

        drawBadgeText(graphics);

        drawLeaderText(graphics);

        // Closes the clip opened above, so later drawing by the screen is not cut to this panel's
        // left part.
        graphics.method_44380();
    }

    private void drawBadgeText(class_332 graphics) {
        class_5250 badgeText = this.guild.isBadgeObtained() ? class_2561.method_43471("leadersui.gui.badge_obtained") : class_2561.method_43471("leadersui.gui.badge_not_obtained");

        // Each label sits at a fixed offset plus half the line height, and the value line below it
        // is indented 2 pixels further right.
        graphics.method_51439(this.textRenderer, class_2561.method_43471("leadersui.gui.badge_text"), this.x + 7, this.y + 8 + this.textRenderer.field_2000 / 2, 0xffffff, false);
        graphics.method_51439(this.textRenderer, badgeText, this.x + 9, this.y + 19 + this.textRenderer.field_2000 / 2, 0xffffff, false);
    }

    private void drawLeaderText(class_332 graphics) {
        // Leader names are cut to their first 10 characters. A null name shows the no-leader text
        // instead; the network codec yields null for a guild with no leader.
        class_5250 playerText = this.guild.getLeaderName() != null
                ? class_2561.method_43470(StringUtils.left(this.guild.getLeaderName(), 10)).method_27692(class_124.field_1075)
                : class_2561.method_43471("leadersui.gui.leader.no_leader_text");

        class_5250 availabilityText = this.guild.isLeaderOnline()
                ? class_2561.method_43471("leadersui.gui.leader.online")
                : class_2561.method_43471("leadersui.gui.leader.offline");

        graphics.method_51439(this.textRenderer, class_2561.method_43471("leadersui.gui.leader_text"), this.x + 7, this.y + 32 + this.textRenderer.field_2000 / 2, 0xffffff, false);
        // Builds "name status" by appending a space and the online or offline text onto playerText
        // itself.
        graphics.method_51439(this.textRenderer, playerText.method_27693(" ").method_10852(availabilityText), this.x + 9, this.y + 43 + this.textRenderer.field_2000 / 2, 0xffffff, false);
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button, double scrolledOffset) {
        // clicks below the visible list area are ignored
        if (mouseY > this.mainY + LeadersScreen.backgroundHeight - 13) {
            return false;
        }

        // Mouse y is shifted by the scroll offset into panel coordinates. Button 0 covers
        // x+176..x+262 and y+11..y+37, so with x=100, y=180 and no scroll, a left click at (300,
        // 200) hits it.
        if (isMouseOver(mouseX, mouseY + scrolledOffset, this.x + 176, this.y + 11, 86, 26)
                && button == 0) {
            // The last payload field is the button index: 0 here, 1 for the lower button. A click
            // sound follows, and returning true ends handling of this release.
            ClientPlayNetworking.send(new ClickButtonPayload(this.guiId, this.guild.getId(), 0));
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(LeadersUI.UI_CLICK_EVENT, 1));
            return true;
        }

        if (isMouseOver(mouseX, mouseY + scrolledOffset, this.x + 176, this.y + 44, 86, 26)
                && button == 0) {
            ClientPlayNetworking.send(new ClickButtonPayload(this.guiId, this.guild.getId(), 1));
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(LeadersUI.UI_CLICK_EVENT, 1));
            return true;
        }

        return class_364.super.method_25406(mouseX, mouseY, button);
    }

    private void renderBackground(class_332 graphics) {
        graphics.method_25290(
                this.background, this.x, this.y,
                0.0F, 0.0F,
                WIDTH, HEIGHT,
                WIDTH, HEIGHT
        );
    }

    /**
     * The panel keeps no focus state and adds nothing to narration, so these overrides are empty
     * or return constants.
     */
    @Override
    public void method_25365(boolean focused) {

    }

    @Override
    public boolean method_25370() {
        return false;
    }

    @Override
    public class_6379.class_6380 method_37018() {
        return class_6379.class_6380.field_33785;
    }

    @Override
    public void method_37020(class_6382 builder) {

    }

    /**
     * Edges are inclusive on both sides, so a width of 86 accepts 87 whole-pixel columns.
     */
    private static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}

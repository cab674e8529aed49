/*
 * Shows a scrollable ranking list and, while the pointer rests on an info area, the viewer's own
 * place, elo, victories and defeats. method_25426 lays out the screen from its size, builds one
 * PlayerRankingComponent per ranking and computes maxOffset. Wheel, track clicks and dragging all
 * write scrolledOffset, clamped to 0..maxOffset. Rendering draws the rows higher by that amount,
 * and release hit tests pass it to each row.
 */
package pl.dordatia.leadersui.client.gui;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.apache.commons.compress.utils.Lists;

import pl.dordatia.leadersui.LeadersUI;
import pl.dordatia.leadersui.client.gui.component.PlayerRankingComponent;
import pl.dordatia.leadersui.packet.ClickButtonPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;

@Environment(EnvType.CLIENT)
public class LeaderboardScreen extends class_437 {

    // values
    List<OpenLeaderboardPayload.PlayerRanking> rankings;
    OpenLeaderboardPayload.PlayerRanking self;

    // constants
    private static final int backgroundWidth = 306;
    private static final int backgroundHeight = 253;
    private static final class_2960 backgroundTexture = class_2960.method_60655("leadersui", "textures/gui/leaderboard/background.png");
    private static final class_2960 infoTexture = class_2960.method_60655("leadersui", "textures/gui/leaderboard/info_icon.png");

    int listX, listY;
    private static final int listWidth = 263;
    private static final int listHeight = 166;

    int scrollbarX = 0, scrollbarY = 0;
    private static final int scrollbarWidth = 3;
    private static final int scrollbarHeight = 166;

    // render
    private int leftPos;
    private int topPos;
    private boolean isDragging = false;
    private double scrolledOffset = 0.0;
    /**
     * Negative when all rows fit, and the clamps then hold scrolledOffset at 0.
     */
    private int maxOffset = 0;

    private final List<PlayerRankingComponent> rankingComponents = Lists.newArrayList();

    public LeaderboardScreen(List<OpenLeaderboardPayload.PlayerRanking> rankings, OpenLeaderboardPayload.PlayerRanking self) {
        super(class_2561.method_43471("leadersui.gui.leaderboard.title"));
        this.rankings = rankings;
        this.self = self;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the 306 by 253 background, so a field_22789 of 480 gives leftPos (480 - 306) / 2
        // = 87. The list and scrollbar are placed relative to leftPos and topPos.
        leftPos = (this.field_22789 - backgroundWidth) / 2;
        topPos = (this.field_22790 - backgroundHeight) / 2;

        listX = leftPos + 22;
        listY = topPos + 71;
        scrollbarX = leftPos + 300;
        scrollbarY = topPos + 71;

        calcMaxOffset();

        // Cleared so that a later init, as on a resize, rebuilds the rows instead of appending a
        // second set.
        rankingComponents.clear();
        for (int i = 0; i < rankings.size(); i++) {
            // Rows are stacked HEIGHT + SPACING apart from listY in unscrolled coordinates, and
            // scrolling is applied at draw and hit test time rather than to these positions.
            rankingComponents.add(new PlayerRankingComponent(rankings.get(i), i, listX, listY + i * (PlayerRankingComponent.HEIGHT + PlayerRankingComponent.SPACING)));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // method_44379 gets the list rectangle and is closed by method_44380 after the rows.
        // Between method_22903 and method_22909 the y shift of -scrolledOffset draws every row
        // higher without moving it.
        context.method_44379(listX, listY, listX + listWidth, listY + listHeight);
        context.method_51448().method_22903();
        context.method_51448().method_22904(0.0, -scrolledOffset, 0.0);
        for (var component : rankingComponents) {component.method_25394(context, mouseX, mouseY, delta);}
        context.method_51448().method_22909();
        context.method_44380();

        drawScrollbar(context);
        drawHover(context, mouseX, mouseY);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);

        context.method_25290(backgroundTexture, this.leftPos, this.topPos, 0, 0, backgroundWidth, backgroundHeight, backgroundWidth, backgroundHeight);
    }

    private void drawScrollbar(class_332 context) {
        context.method_25294(scrollbarX, scrollbarY, scrollbarX + scrollbarWidth, scrollbarY + scrollbarHeight, 0xFF212121);
        // Maps scrolledOffset linearly onto the 166 px track, so half of maxOffset gives 83 and
        // the 16 px thumb spans 75 to 91. With maxOffset 0 the map is 0/0, a NaN that the int cast
        // turns into 0, which leaves the thumb at the top.
        int cursorPos = (int)map(this.scrolledOffset, 0.0, this.maxOffset, 0.0, scrollbarHeight);
        context.method_44379(scrollbarX, scrollbarY, scrollbarX+scrollbarWidth, scrollbarY+scrollbarHeight);
        context.method_25294(scrollbarX, scrollbarY + cursorPos - 8, scrollbarX + scrollbarWidth, scrollbarY + cursorPos + 8, 0xFFBDBDBD);
        context.method_44380();
    }

    private void drawHover(class_332 context, int mouseX, int mouseY) {
        if (isMouseOver(mouseX, mouseY, leftPos + 276, topPos + 18, 24, 24)) {
            // The 221 px wide panel starts 221 px left of the cursor, so its right edge lands on
            // the pointer.
            int posX = mouseX - 221;
            int posY = mouseY + 5;
            int textY = 4 - this.field_22793.field_2000 / 2 + 1;
            context.method_25290(infoTexture, posX, posY, 0, 0, 221, 49, 221, 49);
            // The numbers sit in a 2 by 2 grid inside the 221 by 49 panel: place and elo 16 px
            // down, victories and defeats 29 px down.
            context.method_51433(field_22793, String.valueOf(self.place()), posX + 107, posY + 16 + textY, 0xffffff, false);
            context.method_51433(field_22793, String.valueOf(self.elo()), posX + 172, posY + 16 + textY, 0xffffff, false);
            context.method_51433(field_22793, String.valueOf(self.victories()), posX + 66, posY + 29 + textY, 0xffffff, false);
            context.method_51433(field_22793, String.valueOf(self.defeats()), posX + 172, posY + 29 + textY, 0xffffff, false);
        }
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button != 0)
            return super.method_25403(mouseX, mouseY, button, deltaX,deltaY);
        if (isDragging) {
            double relMouse = mouseY - scrollbarY;
            // Position along the track becomes an offset, so 83 px below scrollbarY gives half of
            // maxOffset, and dragging past either end is clamped back into range.
            scrolledOffset = map(relMouse, 0.0, scrollbarHeight, 0.0, maxOffset);
            scrolledOffset = Math.max(0.0, Math.min(maxOffset, scrolledOffset));
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Tested before the scrollbar, on a 24 px square at leftPos + 5, topPos + 18. It sends the
        // fixed value 2137 with -1 for the two other fields, where LeadersScreen sends its guiId,
        // and plays UI_CLICK_EVENT at 1.0F.
        if (isMouseOver(mouseX, mouseY, leftPos + 5, topPos + 18, 24, 24) && button == 0) {
            ClientPlayNetworking.send(new ClickButtonPayload(2137, -1, -1));
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(LeadersUI.UI_CLICK_EVENT, 1.0F));
            return true;
        }

        if (isMouseOver(mouseX, mouseY, scrollbarX, scrollbarY, scrollbarWidth, scrollbarHeight) && button == 0) {
            // A press on the track jumps the offset to that point and starts a drag that
            // method_25403 continues until release.
            this.scrolledOffset = map(mouseY, scrollbarY, scrollbarY + scrollbarHeight, 0.0, maxOffset);
            this.scrolledOffset = Math.max(0.0, Math.min(maxOffset, this.scrolledOffset));
            this.isDragging = true;
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Any release ends a drag and is consumed. Only other releases reach the rows, and the
        // first row that returns true stops the loop.
        if (isDragging || isMouseOver(mouseX, mouseY, scrollbarX, scrollbarY, scrollbarWidth, scrollbarHeight)) {
            isDragging = false;
            return true;
        }

        for (PlayerRankingComponent component : rankingComponents) {
            if (component.mouseReleased(mouseX, mouseY, button, scrolledOffset))
                return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each unit of verticalAmount moves 10 px, and a positive amount scrolls toward the top.
        scrolledOffset -= verticalAmount * 10;
        scrolledOffset = Math.max(0.0, Math.min(maxOffset, scrolledOffset));
        return true;
    }

    private void calcMaxOffset() {
        // Content height is all rows, plus size + 1 gaps and 20 px of padding, minus the 166 px
        // view. Rows are laid out with no leading gap, so 2 gaps plus the padding remain below the
        // last row.
        maxOffset = (rankings.size() * PlayerRankingComponent.HEIGHT) + (PlayerRankingComponent.SPACING * (rankings.size() + 1)) + (20) - (listHeight);
    }

    private static double map(double value, double fromSource, double toSource, double fromTarget, double toTarget)
    {
        return (value - fromSource) / (toSource - fromSource) * (toTarget - fromTarget) + fromTarget;
    }

    private static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}

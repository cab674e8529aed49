/*
 * Shows a scrollable list of guild cards built from GuildData, with an info panel on hover and a
 * button that reports a click to the server. guiId is fixed at construction. It picks the info
 * texture and is passed to every GuildComponent and to the ClickButtonPayload, while
 * guildCardBuilder turns each guild id into the string a card receives. method_25426 lays out the
 * screen, computes maxOffset and registers each card through method_25429. Scrolling uses the same
 * clamp-and-shift scheme as LeaderboardScreen, and hit tests receive scrolledOffset.
 */
package pl.dordatia.leadersui.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import pl.dordatia.leadersui.LeadersUI;
import pl.dordatia.leadersui.client.gui.component.GuildComponent;
import pl.dordatia.leadersui.data.GuildData;
import pl.dordatia.leadersui.packet.ClickButtonPayload;

@Environment(EnvType.CLIENT)
public class LeadersScreen extends class_437 {

    private static class_2960 costTexture = class_2960.method_60655("leadersui", "textures/gui/cost.png");
    private int leftPos;
    private int topPos;
    public static final int backgroundWidth = 306;
    public static final int backgroundHeight = 263;
    private double scrolledOffset = 0.0;
    private double maxOffset = 0.0;
    private boolean isDragging = false;

    int scrollbarX = 0, scrollbarY = 0;
    int scrollbarWidth = 3, scrollbarHeight = 208;

    int listX = 0, listY = 0;
    int listWidth = 283, listHeight = 207;

    private final List<GuildData> guilds;
    private final List<GuildComponent> guildComponents = new ArrayList<>();
    private final class_2960 background;
    private final class_2960 infoTexture;
    private final Function<Integer, String> guildCardBuilder;

    private final int guiId;

    public LeadersScreen(int guiId, List<GuildData> guilds, class_2960 background, Function<Integer, String> guildCardBuilder) {
        super(class_2561.method_43471("leadersui.gui.title"));
        this.guilds = guilds;
        this.background = background;
        this.guildCardBuilder = guildCardBuilder;
        this.guiId = guiId;
        // Built once per screen from guiId, so id 0 reads textures/gui/info_icon_0.png.
        this.infoTexture = class_2960.method_60655("leadersui", "textures/gui/info_icon_" + guiId + ".png");
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.leftPos = (this.field_22789 - backgroundWidth) / 2;
        this.topPos = (this.field_22790 - backgroundHeight) / 2;

        this.listX = leftPos + 11;
        this.listY = topPos + 42;
        this.scrollbarX = leftPos + 298;
        this.scrollbarY = topPos + 42;

        calcMaxOffset();

        for (int i = 0; i < guilds.size(); i++) {
            // Every card gets the same listX and listY plus the background origin, unlike the
            // ranking rows, which are stacked at creation. The string comes from guildCardBuilder,
            // so with guiId 0 and guild id 3 it is guild_icon_3.png.
            guildComponents.add(new GuildComponent(guiId, guilds.get(i), listX, listY, leftPos, topPos, guildCardBuilder.apply(guilds.get(i).getId())));
            method_25429(guildComponents.get(i));
        }
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        context.method_25290(background, leftPos, topPos, 0, 0, backgroundWidth, backgroundHeight, backgroundWidth, backgroundHeight);
    }
    @Override
    protected void method_37067() {
        // method_25426 only appends to guildComponents, so this is the only place the list
        // shrinks. A second method_25426 without this call would hold two cards per guild.
        guildComponents.clear();
        super.method_37067();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn directly here and the superclass render is not called, so only
        // the cards, the scrollbar and the info panel follow.
        this.method_25420(context, mouseX, mouseY, delta);
        context.method_44379(listX, listY, listX + listWidth, listY + listHeight);

        context.method_51448().method_22903();
        context.method_51448().method_22904(0.0, -scrolledOffset, 0.0);
        for (var guildComponent : guildComponents) {guildComponent.method_25394(context, mouseX, mouseY, delta);}
        context.method_51448().method_22909();

        context.method_44380();
        drawScrollbar(context);

        // Hovering over the 24 px area at leftPos + 276, topPos + 16 shows the 184 by 72 info
        // texture with its right edge at the pointer.
        if (isMouseOver(mouseX, mouseY, leftPos + 276, topPos + 16, 24, 24)) {
            context.method_25290(infoTexture, mouseX - 184, mouseY + 5, 0, 0,  184, 72, 184, 72);
        }
    }

    private void drawScrollbar(class_332 context) {
        context.method_25294(scrollbarX, scrollbarY, scrollbarX + scrollbarWidth, scrollbarY + scrollbarHeight, 0xFF212121);
        // Same thumb mapping as the ranking screen but on a 208 px track, so half of maxOffset
        // puts the thumb centre 104 px down.
        int cursorPos = (int)map(this.scrolledOffset, 0.0, this.maxOffset, 0.0, scrollbarHeight);
        context.method_44379(scrollbarX, scrollbarY, scrollbarX+scrollbarWidth, scrollbarY+scrollbarHeight);
        context.method_25294(scrollbarX, scrollbarY + cursorPos - 8, scrollbarX + scrollbarWidth, scrollbarY + cursorPos + 8, 0xFFBDBDBD);
        context.method_44380();
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button != 0)
            return super.method_25403(mouseX, mouseY, button, deltaX,deltaY);

        if (isDragging) {
            double relMouse = mouseY - scrollbarY;
            // Track position becomes an offset, so 104 px below scrollbarY gives half of
            // maxOffset, clamped at either end.
            scrolledOffset = map(relMouse, 0.0, scrollbarHeight, 0.0, maxOffset);
            scrolledOffset = Math.max(0.0, Math.min(maxOffset, scrolledOffset));
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The button sends guiId with -1 for both other fields and plays UI_CLICK_EVENT, and it is
        // tested before the scrollbar.
        if (isMouseOver(mouseX, mouseY, leftPos + 5, topPos + 16, 24, 24) && button == 0) {
            ClientPlayNetworking.send(new ClickButtonPayload(guiId, -1, -1));
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(LeadersUI.UI_CLICK_EVENT, 1.0F));
            return true;
        }

        if (isMouseOver(mouseX, mouseY, scrollbarX, scrollbarY, scrollbarWidth, scrollbarHeight) && button == 0) {
            // Clicking the track jumps straight to the matching offset and starts a drag.
            this.scrolledOffset = map(mouseY, scrollbarY, scrollbarY + scrollbarHeight, 0.0, maxOffset);
            this.scrolledOffset = Math.max(0.0, Math.min(maxOffset, this.scrolledOffset));
            this.isDragging = true;
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // A drag ends on any release. Only releases that neither end a drag nor land on the track
        // are offered to the cards, in list order, with the scroll offset for their hit test.
        if (isDragging || isMouseOver(mouseX, mouseY, scrollbarX, scrollbarY, scrollbarWidth, scrollbarHeight)) {
            isDragging = false;
            return true;
        }

        for (GuildComponent component : guildComponents) {
            if (component.mouseReleased(mouseX, mouseY, button, scrolledOffset))
                return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // One unit of verticalAmount is 10 px, and positive values scroll back toward the top.
        scrolledOffset -= verticalAmount * 10;
        scrolledOffset = Math.max(0.0, Math.min(maxOffset, scrolledOffset));
        return true;
    }

    private void calcMaxOffset() {
        // Each card counts 76 px, plus 4 px for each of size+1 gaps and 20 px of padding, minus the
        // 207 px view. With 5 guilds: 380 + 24 + 20 - 207 = 217. With 2 or fewer guilds the result
        // is negative, and clamping then pins the offset at 0.
        maxOffset = (guilds.size() * GuildComponent.HEIGHT) + (GuildComponent.SPACING * (guilds.size() + 1)) + (20)- (listHeight);
    }

    private static double map(double value, double fromSource, double toSource, double fromTarget, double toTarget)
    {
        return (value - fromSource) / (toSource - fromSource) * (toTarget - fromTarget) + fromTarget;
    }
    private static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
    /**
     * Read-only access to the clamped scroll position and to the limit from calcMaxOffset, which
     * can be negative.
     */
    public double getScrolledOffset() {
        return scrolledOffset;
    }
    public double getMaxOffset() {
        return maxOffset;
    }
}

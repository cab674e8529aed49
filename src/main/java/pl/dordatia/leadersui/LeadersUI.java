/*
 * Registers what both sides share at startup. UI_CLICK_EVENT goes into the class_7923.field_41172
 * registry under leadersui:ui_click, and Fabric's PayloadTypeRegistry gets two server-to-client
 * payloads, which the client turns into screens, and one client-to-server payload sent when a
 * screen button is clicked.
 */
package pl.dordatia.leadersui;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import pl.dordatia.leadersui.packet.ClickButtonPayload;
import pl.dordatia.leadersui.packet.OpenGuiPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;

public class LeadersUI implements ModInitializer {
    public static final class_2960 UI_CLICK = class_2960.method_60655("leadersui", "ui_click");
    /**
     * Built from UI_CLICK, the same key it is registered under in onInitialize.
     */
    public static final class_3414 UI_CLICK_EVENT = class_3414.method_47908(UI_CLICK);

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41172, UI_CLICK, UI_CLICK_EVENT);
        PayloadTypeRegistry.playS2C().register(OpenGuiPayload.ID, OpenGuiPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ClickButtonPayload.ID, ClickButtonPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenLeaderboardPayload.ID, OpenLeaderboardPayload.CODEC);
    }
}

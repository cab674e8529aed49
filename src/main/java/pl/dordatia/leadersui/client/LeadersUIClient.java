/*
 * Listens for the two screen-opening payloads and builds the matching screen from their contents.
 * OpenGuiPayload carries a guiId, which picks the background and the card name rule for a
 * LeadersScreen. OpenLeaderboardPayload carries the ranking list and the viewer's own entry for a
 * LeaderboardScreen. Each receiver hands the new screen to method_1507 inside
 * ctx.client().execute.
 */
package pl.dordatia.leadersui.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;

import pl.dordatia.leadersui.client.gui.LeaderboardScreen;
import pl.dordatia.leadersui.client.gui.LeadersScreen;
import pl.dordatia.leadersui.packet.OpenGuiPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;

@Environment(EnvType.CLIENT)
public class LeadersUIClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenGuiPayload.ID, (payload, ctx) -> {
            // Only ids 0 and 1 have a case, and any other guiId is dropped without opening
            // anything.
            switch (payload.guiId()) {
                case 0: {
                    // The lambda names each card's file from its guild id, so guild 7 gets
                    // guild_icon_7.png, while id 1 below uses one file for every guild.
                    ctx.client().execute(() -> ctx.client().method_1507(new LeadersScreen(0, payload.data(),
                            class_2960.method_60655("leadersui", "textures/gui/background.png"),
                            id -> "guild_icon_" + id + ".png"
                    )));
                    break;
                }
                case 1: {
                    ctx.client().execute(() -> ctx.client().method_1507(new LeadersScreen(1, payload.data(),
                            class_2960.method_60655("leadersui", "textures/gui/background1.png"),
                            id -> "guild_cave_icon.png"
                    )));
                    break;
                }

            }
        });

        ClientPlayNetworking.registerGlobalReceiver(OpenLeaderboardPayload.ID, (payload, ctx) -> {
            ctx.client().execute(() -> ctx.client().method_1507(new LeaderboardScreen(payload.data(), payload.self())));
        });
    }
}

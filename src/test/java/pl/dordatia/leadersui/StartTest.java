/*
 * Runs the entrypoints listed in fabric.mod.json through ExampleHost.start and checks what they
 * leave behind: the click sound in the sound registry, a codec for each payload in the direction
 * it travels, a client receiver for both server-to-client payloads, and exactly one datagen pack.
 */
package pl.dordatia.leadersui;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import pl.dordatia.leadersui.packet.ClickButtonPayload;
import pl.dordatia.leadersui.packet.OpenGuiPayload;
import pl.dordatia.leadersui.packet.OpenLeaderboardPayload;

/** Jobs 1, 2 and 14: the entrypoints that fabric.mod.json names. */
class StartTest {
    @Test
    void entrypointsRegisterTheSoundPayloadsAndReceiversAndCreateOnePack() throws Exception {
        // Checked before start so the later assertSame shows that the entrypoints, and not class
        // loading, put the sound event under UI_CLICK.
        assertNull(class_7923.field_41172.get(LeadersUI.UI_CLICK));

        var generator = ExampleHost.start();

        assertSame(LeadersUI.UI_CLICK_EVENT, class_7923.field_41172.get(LeadersUI.UI_CLICK));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(OpenGuiPayload.ID.id()));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(OpenLeaderboardPayload.ID.id()));
        assertNotNull(PayloadTypeRegistry.playC2S().codec(ClickButtonPayload.ID.id()));
        // The registry's codec lookup throws IllegalArgumentException for an id with no codec in
        // that direction, so this shows the click payload is registered client-to-server only.
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.playS2C().codec(ClickButtonPayload.ID.id()));
        assertTrue(ClientPlayNetworking.hasReceiver(OpenGuiPayload.ID.id()));
        assertTrue(ClientPlayNetworking.hasReceiver(OpenLeaderboardPayload.ID.id()));
        assertEquals(1, generator.packs.size());
    }
}

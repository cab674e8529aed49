/*
 * A network payload for a click on a GUI button, made of three ints: gui, guild and button. The
 * codec writes them in declaration order and rebuilds the record from them through the
 * constructor.
 */
package pl.dordatia.leadersui.packet;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClickButtonPayload(int guiId, int guildId, int buttonId) implements class_8710 {
    /**
     * The identifier "leadersui:click_button" is what both ends use to match incoming bytes to
     * this codec, so it must be the same on both sides.
     */
    public static final class_8710.class_9154<ClickButtonPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("leadersui", "click_button"));

    public static final class_9139<class_2540, ClickButtonPayload> CODEC = class_9139.method_56436(
            class_9135.field_48550, ClickButtonPayload::guiId,
            class_9135.field_48550, ClickButtonPayload::guildId,
            class_9135.field_48550, ClickButtonPayload::buttonId,
            ClickButtonPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * A network payload that opens a GUI. It sends the gui id, a list of guild entries and a map of
 * stats keyed by string. The codec handles the three parts in a fixed order, so the writer and the
 * reader must keep that order.
 */
package pl.dordatia.leadersui.packet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import pl.dordatia.leadersui.data.GuildData;
import pl.dordatia.leadersui.data.Stats;

public record OpenGuiPayload(int guiId, List<GuildData> data, Map<String, Stats> stats) implements class_8710 {
    public static final class_8710.class_9154<OpenGuiPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("leadersui", "open_gui"));

    /**
     * Each guild entry is written with its own codec, and the list form of that codec handles the
     * count. The map is encoded with string keys and decoded into a new HashMap, so the receiver
     * gets a mutable map whatever map type the sender used.
     */
    public static final class_9139<class_2540, OpenGuiPayload> CODEC = class_9139.method_56436(
            class_9135.field_48550, OpenGuiPayload::guiId,
            GuildData.CODEC.method_56433(class_9135.method_56363()), OpenGuiPayload::data,
            class_9135.method_56377(HashMap::new, class_9135.field_48554, Stats.CODEC), OpenGuiPayload::stats,
            OpenGuiPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

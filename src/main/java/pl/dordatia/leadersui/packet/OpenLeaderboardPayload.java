/*
 * A network payload that opens a leaderboard. It carries a list of player rankings and a separate
 * ranking for the viewing player, and both use the nested record's codec. The list is encoded
 * before the self entry, and the reader must use that same order.
 */
package pl.dordatia.leadersui.packet;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenLeaderboardPayload(List<PlayerRanking> data, PlayerRanking self) implements class_8710 {
    public static final class_8710.class_9154<OpenLeaderboardPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("leadersui", "open_leaderboard"));

    /**
     * The self entry is encoded with the same codec as the list items, so it is a full ranking
     * with all six fields and not an optional value.
     */
    public static final class_9139<class_2540, OpenLeaderboardPayload> CODEC = class_9139.method_56435(
            PlayerRanking.CODEC.method_56433(class_9135.method_56363()), OpenLeaderboardPayload::data,
            PlayerRanking.CODEC, OpenLeaderboardPayload::self,
            OpenLeaderboardPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * One leaderboard row. The player UUID is held as a String, not a UUID, so it travels through
     * the same codec entry as the name.
     */
    public record PlayerRanking(String playerUUID, String playerName, int place, int elo, int victories, int defeats) {
        /**
         * The six components are written as two strings and then four ints, in this order, and the
         * constructor gets them back in the same order.
         */
        public static final class_9139<class_2540, PlayerRanking> CODEC = class_9139.method_58025(
                class_9135.field_48554, PlayerRanking::playerUUID,
                class_9135.field_48554, PlayerRanking::playerName,
                class_9135.field_48550, PlayerRanking::place,
                class_9135.field_48550, PlayerRanking::elo,
                class_9135.field_48550, PlayerRanking::victories,
                class_9135.field_48550, PlayerRanking::defeats,
                PlayerRanking::new
        );
    }
}

/*
 * Holds one guild's configuration together with two status flags, and carries them between server
 * and client. Gson writes and reads only the fields marked @Expose when told to honour that
 * annotation, so the online and badge flags live only in memory. Those flags are set through the
 * setters or the network constructor. CODEC sends every field except the badge task and quest ids.
 * It decodes through the constructor that fills those two ids with empty strings.
 */
package pl.dordatia.leadersui.data;

import com.google.gson.annotations.Expose;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import net.minecraft.class_2540;
import net.minecraft.class_9139;

public class GuildData {
    @Expose private int id;
    @Expose private String name;
    @Expose private String leaderUuid;
    @Expose private String leaderName;
    @Expose private String badge;
    @Expose private String badgeTaskID;
    @Expose private String badgeQuestID;
    /**
     * Not marked for Gson; both flags are false until a setter or constructor sets them.
     */
    private boolean isLeaderOnline;
    private boolean isBadgeObtained;
    @Expose private double homeX;
    @Expose private double homeY;
    @Expose private double homeZ;

    // badge task and quest ids are not sent over the network; a guild with no leader sends its
    // null leader fields as "" and they arrive as null
    public static final class_9139<class_2540, GuildData> CODEC = class_9139.method_56438(
            (data, buf) -> {
                // Writes must keep the order read back below: id, name, leader uuid, leader name,
                // badge, the two flags, then the three home coordinates. The decoder relies on
                // Java's left-to-right argument evaluation to read them in that same order.
                buf.method_53002(data.id);
                buf.method_10814(data.name);
                buf.method_10814(StringUtils.defaultString(data.leaderUuid));
                buf.method_10814(StringUtils.defaultString(data.leaderName));
                buf.method_10814(data.badge);
                buf.method_52964(data.isLeaderOnline);
                buf.method_52964(data.isBadgeObtained);
                buf.method_52940(data.homeX);
                buf.method_52940(data.homeY);
                buf.method_52940(data.homeZ);

            }, buf -> new GuildData(
                    buf.readInt(),
                    buf.method_19772(),
                    StringUtils.defaultIfEmpty(buf.method_19772(), null),
                    StringUtils.defaultIfEmpty(buf.method_19772(), null),
                    buf.method_19772(),
                    buf.readBoolean(),
                    buf.readBoolean(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble()
            )
    );

    /**
     * Used when only configuration is known; both flags start false.
     */
    public GuildData(int id, String name, String leaderUuid, String leaderName, String badge, String badgeTaskID, String badgeQuestID, double homeX, double homeY, double homeZ) {
        this(
                id,
                name,
                leaderUuid,
                leaderName,
                badge,
                badgeTaskID,
                badgeQuestID,
                false,
                false,
                homeX,
                homeY,
                homeZ
        );
    }

    /**
     * Used by the network decoder. Task and quest ids become empty strings because they are never
     * sent.
     */
    public GuildData(int id, String name, String leaderUuid, String leaderName, String badge, boolean isLeaderOnline, boolean isBadgeObtained, double homeX, double homeY, double homeZ) {
        this(
                id,
                name,
                leaderUuid,
                leaderName,
                badge,
                "",
                "",
                isLeaderOnline,
                isBadgeObtained,
                homeX,
                homeY,
                homeZ
        );
    }

    /**
     * UUID.fromString throws on a null or malformed value. That includes any guild that arrived
     * over the network without a leader.
     */
    public UUID getLeaderUUID() {
        return UUID.fromString(this.leaderUuid);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getBadge() {
        return badge;
    }

    public String getBadgeTaskID() {
        return badgeTaskID;
    }

    public String getBadgeQuestID() {
        return badgeQuestID;
    }

    public boolean isLeaderOnline() {
        return isLeaderOnline;
    }

    public boolean isBadgeObtained() {
        return isBadgeObtained;
    }

    public double getHomeX() {
        return homeX;
    }

    public double getHomeY() {
        return homeY;
    }

    public double getHomeZ() {
        return homeZ;
    }
    /**
     * Leaves every field at its Java default: 0, null or false.
     */
    public GuildData() {

    }

    /**
     * Sets every field as given, with no defaulting or checks.
     */
    public GuildData(int id, String name, String leaderUuid, String leaderName, String badge, String badgeTaskID, String badgeQuestID, boolean isLeaderOnline, boolean isBadgeObtained, double homeX, double homeY, double homeZ) {

        this.id = id;
        this.name = name;
        this.leaderUuid = leaderUuid;
        this.leaderName = leaderName;
        this.badge = badge;
        this.badgeTaskID = badgeTaskID;
        this.badgeQuestID = badgeQuestID;
        this.isLeaderOnline = isLeaderOnline;
        this.isBadgeObtained = isBadgeObtained;
        this.homeX = homeX;
        this.homeY = homeY;
        this.homeZ = homeZ;

    }

    /**
     * Only these two flags change after construction.
     */
    public void setLeaderOnline(boolean leaderOnline) {
        this.isLeaderOnline = leaderOnline;
    }

    public void setBadgeObtained(boolean badgeObtained) {
        this.isBadgeObtained = badgeObtained;
    }
}

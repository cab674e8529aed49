/*
 * Holds a player's victory and defeat counts and encodes them for the network as two ints.
 */
package pl.dordatia.leadersui.data;

import net.minecraft.class_2540;
import net.minecraft.class_9139;

public class Stats {
    public int victories;
    public int defeats;

    /**
     * Victories are written and read first; the decoder's left-to-right argument evaluation keeps
     * the two counts from swapping.
     */
    public static final class_9139<class_2540, Stats> CODEC = class_9139.method_56438(
            (data, buf) -> {
                buf.method_53002(data.victories);
                buf.method_53002(data.defeats);
            }, buf -> new Stats (
                    buf.readInt(),
                    buf.readInt()
            )
    );

    public Stats() {
        this.victories = 0;
        this.defeats = 0;
    }

    public Stats(int victories, int defeats) {
        this.victories = victories;
        this.defeats = defeats;
    }

}

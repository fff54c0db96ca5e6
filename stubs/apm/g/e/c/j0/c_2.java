// Stand-in for the APM SDK's block detection config (switches and thresholds, kept as given).
package g.e.c.j0;

public class c_2 {
    public final boolean[] switches;
    public final long blockThresholdMs;
    public final long seriousBlockThresholdMs;

    public c_2(boolean a, boolean b, boolean c, long blockThresholdMs, boolean d, long seriousBlockThresholdMs, boolean e) {
        switches = new boolean[]{a, b, c, d, e};
        this.blockThresholdMs = blockThresholdMs;
        this.seriousBlockThresholdMs = seriousBlockThresholdMs;
    }
}

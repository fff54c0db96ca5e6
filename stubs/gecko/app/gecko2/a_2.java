// Stand-in for the Gecko offline package SDK's update client of a channel: it keeps the settings it
// is made with. There is no update server here, so it checks and downloads nothing.
package app.gecko2;

public final class a_2 {
    public final GeckoClientConfig config;

    private a_2(GeckoClientConfig config) {
        this.config = config;
    }

    /** The update client for these settings. */
    public static a_2 a(GeckoClientConfig config) {
        return new a_2(config);
    }
}

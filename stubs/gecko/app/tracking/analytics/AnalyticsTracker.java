// Stand-in for the Gecko SDK's statistics: the clients made and their settings, kept in memory
// (there is no statistics server here).
package app.tracking.analytics;

import app.gecko2.GeckoClient;
import app.gecko2.GeckoConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsTracker {
    public static final List<GeckoConfig> clientConfigs = new CopyOnWriteArrayList<>();

    private AnalyticsTracker() {
    }

    public static void trackClientInit(GeckoClient client, GeckoConfig config) {
        clientConfigs.add(config);
    }
}

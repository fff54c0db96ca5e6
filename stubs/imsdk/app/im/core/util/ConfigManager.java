// Stand-in for the IM SDK's config manager: whether the client runs in the recent link mode (only
// recent ranges of a conversation kept on the device). The client here keeps every message it
// syncs, so it is off unless set.
package app.im.core.util;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public volatile boolean recentMode;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecentMode() {
        return recentMode;
    }
}

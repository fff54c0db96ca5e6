/*
 * Singleton holding volatile enabled and initialized flags, both false until set, shared across
 * threads through Holder.INSTANCE.
 */
package bridge.auth.config2;

public class ConfigState {
    public static final String TAG;
    public volatile boolean enabled;
    public volatile boolean initialized;

    static {
        TAG = "j";
    }

    private ConfigState() {
    }

    public static class Holder {
        public static final ConfigState INSTANCE = new ConfigState();
    }
}

// Stand-in for the crash reporting SDK's settings, which its server sends: the settings JSON is
// kept here (none comes without that server) and values are read along a key path.
package npth.config;

import org.json.JSONObject;

public final class CrashSettings {
    public static volatile JSONObject settings = new JSONObject();

    private CrashSettings() {
    }

    /** The int at the end of the key path, or 0 where the path is missing. */
    public static int getIntValue(String... keys) {
        JSONObject node = settings;
        for (int i = 0; i < keys.length - 1 && node != null; i++) {
            node = node.optJSONObject(keys[i]);
        }
        return node == null ? 0 : node.optInt(keys[keys.length - 1], 0);
    }
}

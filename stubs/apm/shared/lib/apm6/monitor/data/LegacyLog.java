// Stand-in for the APM SDK's legacy log record.
package shared.lib.apm6.monitor.data;

import org.json.JSONObject;

public final class LegacyLog {
    public final String name;
    public final JSONObject data;

    public LegacyLog(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return name + " " + data;
    }
}

// Stand-in for the APM SDK's start config: the report header, plugins and switches the app sets.
package apm.config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ApmConfig {
    public final JSONObject header;
    public final List<Object> plugins;
    public final boolean enabled;
    public final long timeoutMs;
    public final boolean crashEnabled;
    public final boolean debugMode;
    public final Object commonParams;
    public final Object httpImpl;
    public final Object defaultsProvider;

    public ApmConfig(Builder builder, Object unused) {
        header = builder.header;
        plugins = builder.plugins;
        enabled = builder.enabled;
        timeoutMs = builder.timeoutMs;
        crashEnabled = builder.crashEnabled;
        debugMode = builder.debugMode;
        commonParams = builder.commonParams;
        httpImpl = builder.httpImpl;
        defaultsProvider = builder.defaultsProvider;
    }

    public static class Builder {
        public final JSONObject header = new JSONObject();
        public final List<Object> plugins = new ArrayList<>();
        public boolean enabled;
        public long timeoutMs;
        public boolean crashEnabled;
        public boolean debugMode;
        public Object commonParams;
        public Object httpImpl;
        public Object defaultsProvider;

        public void addPlugin(Object plugin) {
            plugins.add(plugin);
        }
    }
}

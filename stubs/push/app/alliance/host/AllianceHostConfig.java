// Stand-in for the push SDK's AllianceHostConfig: what the host app hands the SDK: its context, event config and request params.
package app.alliance.host;

import android.content.Context;

import app.alliance.host.params.CommonParamsProvider;
import app.sdk.host.event.listener.EventListener;

public class AllianceHostConfig {
    private static final AllianceHostConfig INSTANCE = new AllianceHostConfig();

    public static AllianceHostConfig getInstance() {
        return INSTANCE;
    }

    public static class ContextHolder {
        public volatile Context context;
    }

    public static class HostInfo {
        public final ContextHolder context = new ContextHolder();
    }

    public static class EventConfig {
        public EventListener listener;
        public boolean flushImmediately;
    }

    public static class Config {
        /** Null unless the host hands its own event listener in; events then go to the app log. */
        public EventConfig eventConfig;
    }

    private final HostInfo hostInfo = new HostInfo();
    private final Config config = new Config();
    private final CommonParamsProvider paramsProvider = new CommonParamsProvider();

    public HostInfo getHostInfo() {
        return hostInfo;
    }

    public Config getConfig() {
        return config;
    }

    public Object getParamsProvider() {
        return paramsProvider;
    }
}

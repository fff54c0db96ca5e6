// Stand-in for the Gecko SDK's client settings: the channels it keeps (they key the client's
// packages), where their files live, and the server and executors an update would use. No update
// server is reached here.
package app.gecko2;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

public class GeckoConfig {
    public final Context context;
    public final List<String> accessKeys;
    public final List<String> bundledChannels;
    public final File cacheDir;
    public final String host;
    public final String hostName;
    public final String deviceId;
    public final long appId;
    public final app.gecko2.config.GeckoConfig appConfig;
    public final Executor downloadExecutor;
    public final Executor callbackExecutor;

    public GeckoConfig(Builder builder, Object statisticMonitor) {
        context = builder.context;
        accessKeys = builder.channels;
        bundledChannels = builder.bundledChannels;
        cacheDir = builder.geckoDir;
        host = builder.host;
        hostName = builder.hostName;
        deviceId = builder.deviceId;
        appId = builder.appId;
        appConfig = builder.appConfig;
        downloadExecutor = builder.downloadExecutor;
        callbackExecutor = builder.callbackExecutor;
    }

    public static class Builder {
        public final Context context;
        public List<String> channels;
        public List<String> bundledChannels;
        public String host;
        public String deviceId;
        public File geckoDir;
        public String hostName;
        public long appId;
        public app.gecko2.config.GeckoConfig appConfig;
        public Executor downloadExecutor;
        public Executor callbackExecutor;

        public Builder(Context context) {
            this.context = context;
        }
    }
}

// Stand-in for the push SDK's PushSdk: the push SDK's configuration.
package app.push;

import app.deeplink.sink.LogSink;
import app.deeplink.util.ConfigLogger;

public final class PushSdk {
    public static final class Configuration {
        public LogSink logSink = ConfigLogger::error;
    }

    public static final Configuration configuration = new Configuration();

    private PushSdk() {
    }
}

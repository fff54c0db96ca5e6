// Stand-in for the push SDK's PushConfiguration: the app identity, the push host, debug mode.
package lib.sdk.push.config;

import lib.sdk.push.PushBaseConfig;

public class PushConfiguration {
    public final PushBaseConfig baseConfig;
    public final String host;
    public final boolean debug;

    public PushConfiguration(PushBaseConfig baseConfig, String host, boolean debug) {
        this.baseConfig = baseConfig;
        this.host = host;
        this.debug = debug;
    }
}

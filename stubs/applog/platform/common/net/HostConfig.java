// Stand-in for the analytics SDK's test-environment log config: the test host URL, the app
// context, whether the sender started and the sender itself; networkSetup the app's client.
package platform.common.net;

import android.content.Context;

import network.NetworkSetupHelper;
import network.task.BackgroundExecutor;

public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();
    public static volatile NetworkSetupHelper networkSetup;
    public volatile String baseUrl;
    public volatile Context context;
    public volatile boolean started;
    public volatile BackgroundExecutor executor;

    public static HostConfig getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the analytics SDK's test-environment sender: the thread that would send logs to the
// test log host through the app's network client (no such host here, so it sends nothing).
package network.task;

import network.NetworkSetupHelper;

public class BackgroundExecutor {
    public final NetworkSetupHelper client;
    public final boolean daemon;
    public volatile boolean started;

    public BackgroundExecutor(NetworkSetupHelper client, boolean daemon) {
        this.client = client;
        this.daemon = daemon;
    }

    public void start() {
        started = true;
    }
}

/*
 * Checks whether the app's network is available by asking the network utility, with the app
 * context, on each call. Nothing is cached, and one instance serves all callers.
 */
package app.network;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;

/**
 * Whether the app's network is available now.
 */
public final class NetworkMonitor {
    private static final NetworkMonitor instance = new NetworkMonitor();

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(AppConfigDelegate.INSTANCE.getContext());
    }
}

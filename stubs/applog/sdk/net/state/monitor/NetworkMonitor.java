// Stand-in for the analytics SDK's network state monitor: the network type now, kept up to date
// from the system's connectivity broadcasts.
package sdk.net.state.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.bytedance.common.utility.NetworkUtils;

public class NetworkMonitor {
    public volatile NetworkUtils.NetworkType networkType;

    public NetworkMonitor(final Context context) {
        networkType = NetworkUtils.getNetworkTypeFast(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                networkType = NetworkUtils.getNetworkTypeFast(ctx);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}

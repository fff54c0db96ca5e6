// Stand-in for the analytics SDK's app parameters (obfuscated name as the app implements it):
// what the app tells the log about itself (the older log's HostInfo and more).
package g.x.b.j;

import android.content.Context;

import sdk.stats.core.applog.HostInfo;

public interface b extends HostInfo {
    Context getContext();

    String getVersion();

    int getVersionCode();

    int getAid();

    String getTweakedChannel();

    String getDeviceId();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getAppName();

    String getAbVersion();

    String getAbGroup();

    String getAbFeature();

    long getAbFlag();

    String getAbClient();
}

// Stand-in for the analytics SDK's app parameters (obfuscated name as the app implements it):
// what the app tells the log about itself.
package g.x.b.j;

import android.content.Context;

public interface b {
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

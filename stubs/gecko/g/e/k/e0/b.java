// Stand-in for the Gecko offline package SDK's debug tool: asking a client to check its channels
// now. There is no update server here, so the check is only written to the log.
package g.e.k.e0;

import android.util.Log;

import java.util.List;
import java.util.Map;

import app.gecko.GeckoClient;

public final class b {
    private b() {
    }

    public static void k(GeckoClient client, Map<String, List<String>> channelsByAccessKey) {
        Log.i("GeckoDebug", "check " + channelsByAccessKey + " of " + client.config.accessKey);
    }
}

// Stand-in for the push SDK's NetUtils: builds the push server's urls and tells failed reports.
package app.net;

import android.content.Context;

import app.alliance2.AllianceLog;

public final class NetUtils {
    /** The push server's base address; none on this host. */
    public static volatile String host = "";

    private NetUtils() {
    }

    public static String buildHostUrl(String path) {
        return host + path;
    }

    public static void sendKeepAliveNetReport(Context context, String result, String message) {
        AllianceLog.logError("BDAlliance", "keep alive report " + result + ": " + message);
    }
}

// Stand-in for the sign-in SDK's event reporter: events go to the Android log.
package passport.core;

import android.util.Log;

import org.json.JSONObject;

import java.net.URI;
import java.util.HashSet;

public final class PassportEvents {
    public static final HashSet<String> reportedHosts = new HashSet<>();

    private PassportEvents() {
    }

    public static String getUrlPath(String url) {
        try {
            return new URI(url).getPath();
        } catch (Exception e) {
            return "";
        }
    }

    public static void onEvent(String name, JSONObject params) {
        Log.i("PassportEvents", name + " " + params);
    }
}

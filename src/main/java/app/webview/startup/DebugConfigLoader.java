/*
 * Reads the bundled asset ttwebview.json into a JSON object, but only while the static
 * debugEnabled flag is set, and caches the parsed result in debugJson so later calls reuse it. A
 * separate helper reports whether the application carries the debuggable flag.
 */
package app.webview.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;

import com.bytedance.lynx.webview.internal.TTWebContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class DebugConfigLoader {

    public static boolean debugEnabled;

    public static JSONObject debugJson;

    /**
     * Returns null and logs a line when debugging is off. A missing or malformed asset is logged
     * and rethrown as a RuntimeException, which leaves debugJson null so the next call tries
     * again.
     */
    public static JSONObject loadDebugJson() {
        boolean enable_debug_config = isDebugEnabled();
        if (enable_debug_config) {
            if (debugJson == null) {
                AssetManager assetManager = TTWebContext.i().a.getAssets();
                StringBuilder sb = new StringBuilder();
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new InputStreamReader(assetManager.open("ttwebview.json")));
                    // Lines are joined without separators, which parsing tolerates because
                    // newlines between JSON tokens are only whitespace.
                    while (true) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    debugJson = new JSONObject(sb.toString());
                } catch (Exception e) {
                    WebViewLog.log("json error:" + e.toString());
                    throw new RuntimeException("ttwebview.json has error!", e);
                } finally {
                    // A failure while closing is only logged, so it cannot hide the parsed result
                    // or the exception already rethrown.
                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e2) {
                        WebViewLog.log(e2.toString());
                    }
                }
            }
            return debugJson;
        }
        WebViewLog.log("should never get here! erro get debug json object");
        return null;
    }

    public static boolean isDebuggable(Context ctx) {
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            // Masks FLAG_DEBUGGABLE out of the flags. Any exception while reading the info falls
            // through to false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}

// Stand-in for the analytics SDK's network util (obfuscated names as the app calls them): c adds
// the log's common params (the ids it knows: device, user, session) to a URL being built. The
// level says how many device ids may go; this stand-in knows only the one. d is the app's params
// for the log.
package g.x.b.j.e;

import android.net.Uri;

import com.bytedance.bdinstall.Level;
import com.ss.android.common.applog.AppLog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class s {
    public static volatile g.x.b.j.b d;

    private s() {
    }

    public static String c(StringBuilder url, boolean isApi, Level level) {
        Map<String, String> params = new LinkedHashMap<>();
        AppLog.addUserId(params);
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(param.getKey()))
                    .append('=').append(Uri.encode(param.getValue()));
        }
        return url.toString();
    }
}

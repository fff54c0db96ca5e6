// Stand-in for the crash reporting SDK's app info: package and version of the app.
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static void addAppInfo(Context context, JSONObject json) {
        if (context == null || json == null) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("package", info.packageName);
            json.put("app_version", info.versionName);
        } catch (Exception ignored) {
        }
    }
}

// Stand-in for the device registration SDK's header builder: the device and app fields of the log
// header, read from the system and the app's package. The openudid is made once and kept in the
// log's preferences. With phone details forbidden, the model fields stay out.
package sdk.stats.core.device.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import sdk.stats.core.device.DeviceRegisterManager;

public final class HeaderHelper {
    public static volatile String sdkVersion;
    public static volatile String appVersion;
    public static volatile String userAgent;
    public static volatile Object cachedInfo;
    private static volatile int versionCode;

    private HeaderHelper() {
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getUserAgent(Context context) {
        return userAgent != null ? userAgent : System.getProperty("http.agent");
    }

    public static synchronized String getOpenUdid(Context context) {
        String openUdid = PrefsHelper.getPrefs(context).getString("openudid", null);
        if (openUdid == null) {
            openUdid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            PrefsHelper.getPrefs(context).edit().putString("openudid", openUdid).apply();
        }
        return openUdid;
    }

    /** Fills header; unavailable (child mode) leaves the device's own ids out. */
    public static boolean fillHeader(Context context, JSONObject header, boolean unavailable) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            versionCode = info.versionCode;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            header.put("sdk_version", sdkVersion);
            header.put("package", context.getPackageName());
            header.put("app_version", appVersion);
            header.put("version_code", versionCode);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("language", Locale.getDefault().getLanguage());
            header.put("region", Locale.getDefault().getCountry());
            header.put("tz_name", TimeZone.getDefault().getID());
            header.put("tz_offset", TimeZone.getDefault().getRawOffset() / 1000);
            header.put("timezone", TimeZone.getDefault().getRawOffset() / 3600000);
            header.put("resolution", metrics.heightPixels + "*" + metrics.widthPixels);
            header.put("density_dpi", metrics.densityDpi);
            header.put("cpu_abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("device_manufacturer", Build.MANUFACTURER);
            if (!unavailable) {
                header.put("openudid", getOpenUdid(context));
                header.put("device_id", DeviceRegisterManager.getDeviceId());
                header.put("install_id", DeviceRegisterManager.getInstallId());
            }
            applyPrivacy(header);
            cachedInfo = header;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Takes the phone's model fields out of header while phone details are forbidden. */
    public static void applyPrivacy(JSONObject header) {
        if (DeviceRegisterManager.forbidReportPhoneDetail) {
            header.remove("device_model");
            header.remove("device_brand");
            header.remove("device_manufacturer");
        }
    }
}

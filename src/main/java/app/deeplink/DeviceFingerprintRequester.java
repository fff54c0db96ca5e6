package app.deeplink;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import app.deeplink.util.AppHelper;

/**
 * Reports the device's fingerprint with the schema a launch resolved to (empty when none), and
 * what the clipboard read found, as a deeplink event.
 */
public final class DeviceFingerprintRequester {
    public static final class Holder {
        public static final DeviceFingerprintRequester instance = new DeviceFingerprintRequester();
    }

    public void fetchFingerprint(Context context, DeepLinkFlags flags, String schema) {
        if (context == null) {
            return;
        }
        JSONObject event = new JSONObject();
        AppHelper.putStringSafely(event, "scheme", schema);
        AppHelper.putStringSafely(event, "os_version", Build.VERSION.RELEASE);
        AppHelper.putStringSafely(event, "device_model", Build.MODEL);
        AppHelper.putIntSafely(event, "clipboard_read", flags != null && flags.matched ? 1 : 0);
        AppHelper.putIntSafely(event, "clipboard_text", flags != null && flags.launched ? 1 : 0);
        AppHelper.sendDeepLinkEvent("zlink_device_fingerprint", event);
    }
}

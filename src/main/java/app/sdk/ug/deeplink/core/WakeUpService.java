package app.sdk.ug.deeplink.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import app.deeplink.util.AppHelper;
import deeplink.settings.SettingsStore;

/**
 * Reads the install referrer that the phone's app market keeps for this package and reports it
 * once as a deeplink event (again when forced). A phone without that market answers nothing.
 */
public final class WakeUpService {
    public static final class StartServiceHookPayload {
        public static final StartServiceHookPayload instance = new StartServiceHookPayload();

        public void uploadReferrer(Context context, boolean forceUpload) {
            if (context == null) {
                return;
            }
            if (!forceUpload && SettingsStore.getBoolean(context, "referrer_uploaded", false)) {
                return;
            }
            String referrer = null;
            try (Cursor cursor = context.getContentResolver().query(
                    Uri.parse("content://com.huawei.appmarket.commondata/item/5"), null, null,
                    new String[]{context.getPackageName()}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    referrer = cursor.getString(0);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (TextUtils.isEmpty(referrer)) {
                return;
            }
            JSONObject event = new JSONObject();
            AppHelper.putStringSafely(event, "referrer", referrer);
            AppHelper.sendDeepLinkEvent("zlink_referrer", event);
            SettingsStore.putBoolean(context, "referrer_uploaded", true);
        }
    }

    private WakeUpService() {
    }
}

// Stand-in for the web view SDK's context (TTWebContext), which no registry serves: the app's
// context, the SDK's own preferences, the host abi and the app's download handler, under the
// names the app's code uses. No engine is loaded, so the glue objects stay empty.
package com.bytedance.lynx.webview.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;
import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;

import java.util.concurrent.atomic.AtomicInteger;

public class TTWebContext {
    private static final TTWebContext INSTANCE = new TTWebContext();
    public static volatile boolean initialized;
    public static volatile String hostAbi = "64";
    /** Downloads allowed past the wifi and stability checks. */
    public static final AtomicInteger m = new AtomicInteger(0);
    /** The app's download handler, when it gives one. */
    public static volatile TTWebSdk.f_2 downloadHandler;

    public Context a;
    public TTWebSdk.h_2 downloadListener;
    public final Glue b_3 = new Glue();
    private SdkPrefs prefs;

    public static TTWebContext i() {
        return INSTANCE;
    }

    /** The SDK's context, keeping this app context if it has none yet. */
    public static TTWebContext c(Context context) {
        if (INSTANCE.a == null && context != null) {
            INSTANCE.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return INSTANCE;
    }

    /** Whether the process feature at this index is on, as the SDK's preferences keep it. */
    public boolean s(int featureIndex, boolean defaultValue) {
        return o().a.getBoolean("process_feature_" + featureIndex, defaultValue);
    }

    public synchronized SdkPrefs o() {
        if (prefs == null) {
            prefs = new SdkPrefs(a.getSharedPreferences("WebViewBytedancePrefs", Context.MODE_PRIVATE));
        }
        return prefs;
    }

    public static TTWebSdk.f_2 f() {
        return downloadHandler;
    }

    /** Whether an engine is loaded: never, here. */
    public static boolean g() {
        return false;
    }

    /** Whether the engine's classes are ready: never, here. */
    public static boolean r() {
        return false;
    }

    public static String h() {
        return hostAbi;
    }

    /** The version of the loaded engine. */
    public String m(boolean withDefault) {
        return o().a.getString("load_so_version_code", withDefault ? "0" : "");
    }

    /** The version of the engine on disk. */
    public String n(boolean withDefault) {
        return o().a.getString("local_so_version_code", withDefault ? "0" : "");
    }

    /** The engine's glue objects. */
    public static class Glue {
        public ISdkToGlueSdk111 k;
        public ISdkToGlueSdk113 sdk113;

        public ISdkToGlueSdk113 m() {
            return sdk113;
        }
    }

    /** The SDK's own preferences. */
    public static class SdkPrefs {
        public final SharedPreferences a;

        SdkPrefs(SharedPreferences prefs) {
            a = prefs;
        }

        public SharedPreferences getPrefs() {
            return a;
        }

        public void setCrashNumber(int number) {
            a.edit().putInt("crashNumber", number).apply();
        }

        public void setAdBlock(boolean enabled) {
            a.edit().putBoolean("adblock_enabled", enabled).apply();
        }

        /** The directory of the engine on disk. */
        public String d() {
            return a.getString("so_dir", "");
        }

        /** How many times the app has started. */
        public int g() {
            return a.getInt("app_start_times", 0);
        }

        /** Records why the engine is not used. */
        public void p(EventType reason) {
            a.edit().putInt("useStatus", reason.getEventCode()).apply();
        }
    }
}

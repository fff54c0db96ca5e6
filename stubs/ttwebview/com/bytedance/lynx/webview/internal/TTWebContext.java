// Stand-in for the web view SDK's context (TTWebContext), which no registry serves: the app's
// context, the SDK's own preferences, the host abi and the app's download handler, under the
// names the app's code uses; its worker thread (x, v, z) and adblock state. No engine is loaded,
// so the glue objects stay empty.
package com.bytedance.lynx.webview.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;
import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;

import app.webview.loader.AppInfoSource;
import app.webview.loader.ConfigStore;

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
    private ConfigStore prefs;
    /** The SDK's adblock state. */
    public final TTAdblockContext h = new TTAdblockContext();
    /** The engine's own state, cleaned up when the SDK asks. */
    public final EngineState f = new EngineState();
    private static Handler handler;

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

    public synchronized ConfigStore o() {
        if (prefs == null) {
            prefs = new ConfigStore(a.getSharedPreferences("WebViewBytedancePrefs", Context.MODE_PRIVATE));
        }
        return prefs;
    }

    /** The app's app info getter, once it gives one. */
    public static AppInfoSource d() {
        return TTWebSdk.appInfoGetter;
    }

    /** The SDK's own worker thread. */
    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("TTWebContext");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs the task on the SDK's worker thread. */
    public static void x(Runnable task) {
        handler().post(task);
    }

    /** Runs the task on the SDK's worker thread after the delay. */
    public static void v(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }

    /** Runs the task on the SDK's worker thread; the wrapped form of x. */
    public static void z(Runnable task) {
        x(task);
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

    /** The quick app dialog's owner, which the dialog's buttons answer for. */
    public static class d_2 {
    }

    /** The loaded engine's state: no engine is loaded, so there is nothing to clean up. */
    public static class EngineState {
        public void c() {
        }
    }
}

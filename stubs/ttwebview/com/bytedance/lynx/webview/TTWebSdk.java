// Stand-in for the web view SDK's entry (TTWebSdk), which no registry serves: its set-up keeps the
// app's context and download listener (no engine is loaded); the app's download handler interface
// under the name its callers use; the quick app answers.
package com.bytedance.lynx.webview;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.lynx.webview.internal.TTWebContext;

public class TTWebSdk {

    /** A download handler the app may hand to the SDK: downloads url to path. */
    public interface f_2 {
        boolean a(String url, String path, Bundle bundle);
    }

    /** The app's listener told when an engine download finished. */
    public abstract static class h_2 {
        public abstract void a();

        /** Told when the engine set-up finished. */
        public void b() {
        }

        /** Told when the engine was preloaded. */
        public void c() {
        }

        /** Told when the engine's library files were updated. */
        public void d() {
        }
    }

    /** The answers to a page that asks to open a quick app. */
    public interface QuickAppHandler {
        enum QuickAppAction {
            QUICK_APP_ACTION_PROCEED,
            QUICK_APP_ACTION_CANCEL,
            QUICK_APP_ACTION_COMPLAIN
        }
    }

    public static volatile String runningProcessName;
    public static volatile app.webview.loader.AppInfoSource appInfoGetter;

    public static void setRunningProcessName(String processName) {
        runningProcessName = processName;
    }

    public static void setAppInfoGetter(app.webview.loader.AppInfoSource getter) {
        appInfoGetter = getter;
    }

    public static void setHostAbi(String abi) {
        TTWebContext.hostAbi = abi;
    }

    public static void initTTWebView(Context context, h_2 listener) {
        TTWebContext.i().a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TTWebContext.i().downloadListener = listener;
        TTWebContext.initialized = true;
        if (listener != null) {
            listener.b();
        }
    }

    public static boolean isWebSdkInit() {
        return TTWebContext.initialized;
    }
}

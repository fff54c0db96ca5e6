package app.webview.loader;

import com.bytedance.crash.ICrashCallback;

/**
 * The app's crash callback that the web view SDK tells of crashes, once the app hands it one.
 */
public final class CrashCallbackHolder {
    public static volatile ICrashCallback callback;

    private CrashCallbackHolder() {
    }
}

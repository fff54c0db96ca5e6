package app.webview.startup;

import android.content.Context;

import lib.base.common.util.process.ProcessUtils;

/**
 * Whether the web view SDK runs in the app's main process.
 */
public final class ProcessChecker {
    private ProcessChecker() {
    }

    public static Boolean isMainProcess(Context context) {
        return ProcessUtils.INSTANCE.isMainProcess(context);
    }

    public static boolean check(Context context) {
        return context != null && ProcessUtils.INSTANCE.isMainProcess(context);
    }
}

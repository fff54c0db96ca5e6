// Stand-in for the hotfix SDK's secondary monitor: the SDK monitor it reports to (none until the
// hotfix SDK sets one up, which it never does here); reports go to the Android log.
package com.bytedance.frankie.secondary;

import android.util.Log;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

public final class MonitorService {
    public static volatile SDKMonitor a;

    private MonitorService() {
    }

    /** Reports a hotfix log line (with its error, if any) to the monitor. */
    public static void a(String tag, String message, Throwable error) {
        Log.w("MonitorService", tag + ": " + message, error);
    }
}

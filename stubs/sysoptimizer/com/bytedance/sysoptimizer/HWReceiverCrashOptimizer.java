// Stand-in for the system optimizer library's fix of one vendor's receiver-count crash: it patches
// that vendor's framework, which this host doesn't have, so the fix stays inactive.
package com.bytedance.sysoptimizer;

import android.app.Application;
import android.util.Log;

public final class HWReceiverCrashOptimizer {
    private HWReceiverCrashOptimizer() {
    }

    public static void fix(Application application) {
        Log.i("HWReceiverCrashOptimizer", "no vendor framework to patch");
    }
}

// Stand-in for the system optimizer library's EnterTransitionCrashOptimizer: the fix is active
// only once init(context) was called, and getContext() tells whether it was (null when not).
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private static volatile Context context;

    private EnterTransitionCrashOptimizer() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

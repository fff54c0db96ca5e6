// Stand-in for the video engine SDK's log: writes to the Android log under the tag TTVideoEngine.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public final class TTVideoEngineLog {
    private TTVideoEngineLog() {
    }

    public static void d(Throwable throwable) {
        Log.d("TTVideoEngine", String.valueOf(throwable), throwable);
    }
}

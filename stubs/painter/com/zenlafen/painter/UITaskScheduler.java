// Stand-in for the painter renderer's UI task scheduler: runs posted tasks on the main thread.
package com.zenlafen.painter;

import android.os.Handler;
import android.os.Looper;

public class UITaskScheduler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @CalledByNative
    public void postTask(Runnable task) {
        mHandler.post(task);
    }
}

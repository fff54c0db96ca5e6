// Stand-in for the performance SDK's (Jato) graphics memory shrinker. The renderer's graphics
// buffers can't be reached here, so the try-trim check finds nothing to release and a shrink
// releases nothing; its release thread and its periodic check are kept for the app's trim code.
package com.bytedance.common.jato.graphics;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class GraphicsMemShrink {
    /** The periodic try-trim check; the app cancels it once nothing is left to trim. */
    public static final Future<?> a = new FutureTask<>(() -> null);

    /** The release thread's handler. */
    public static final Handler d;

    static {
        HandlerThread thread = new HandlerThread("graphics_mem_release");
        thread.start();
        d = new Handler(thread.getLooper());
    }

    private GraphicsMemShrink() {
    }

    /** Releases up to percent of the graphics memory: none is held here. */
    public static void a(int percent) {
    }

    /** The try-trim result: 0 when there is nothing to trim, 3 when a trim is due. */
    public static int b() {
        return 0;
    }
}

// Stand-in for the crash reporting SDK's ensure manager: a caught throwable becomes an ensure
// event in the upload queue (which sends nothing here).
package npth.ensure;

import android.util.Log;

import com.bytedance.crash.upload.EventUploadQueue;

import app.crash.event.EventBody;

public final class EnsureManager {
    private EnsureManager() {
    }

    public static void reportCatch(String tag, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        EventBody body = EventBody.create(trace.length > 0 ? trace[0] : null, Log.getStackTraceString(throwable),
                throwable.getMessage(), Thread.currentThread().getName(), true, tag, "ensure");
        EventUploadQueue.b(EventUploadQueue.g_4, body);
    }
}

// Stand-in for the crash reporting SDK's upload thread and its handler.
package app.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public final class TaskHandlers {
    private static volatile TaskHandlers instance;
    public final Handler handler;

    private TaskHandlers() {
        HandlerThread thread = new HandlerThread("npth-upload");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static TaskHandlers getDefault() {
        if (instance == null) {
            synchronized (TaskHandlers.class) {
                if (instance == null) {
                    instance = new TaskHandlers();
                }
            }
        }
        return instance;
    }

    public void sendMessageDelayed(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }
}

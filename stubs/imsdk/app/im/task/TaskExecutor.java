// Stand-in for the IM SDK's task executor: runs a task on its worker thread (database work, in
// order) and posts the task's result to the callback on the main thread.
package app.im.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "im-task"));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void submit(BackgroundTask task, TaskCallback callback) {
        WORKER.execute(() -> {
            Object result = task.call();
            if (callback != null) {
                MAIN.post(() -> callback.onCallback(result));
            }
        });
    }
}

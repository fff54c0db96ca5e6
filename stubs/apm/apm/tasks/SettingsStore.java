// Stand-in for the APM SDK's task store: its two queues of pending work, each drained by a task on
// the main looper, and the listeners that run once the store is ready (at once here: there are no
// remote APM settings to wait for).
package apm.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SettingsStore {
    public static final class Holder {
        public static final SettingsStore instance = new SettingsStore();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean enabled;
    public final Queue<Runnable> firstQueue = new ConcurrentLinkedQueue<>();
    public final Queue<Runnable> secondQueue = new ConcurrentLinkedQueue<>();
    public final Runnable firstTask = () -> drain(firstQueue);
    public final Runnable secondTask = () -> drain(secondQueue);

    private static void drain(Queue<Runnable> queue) {
        Runnable work;
        while ((work = queue.poll()) != null) {
            work.run();
        }
    }

    public void removeTask(Runnable task) {
        handler.removeCallbacks(task);
    }

    public void scheduleTask(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void registerListener(Runnable listener) {
        handler.post(listener);
    }
}

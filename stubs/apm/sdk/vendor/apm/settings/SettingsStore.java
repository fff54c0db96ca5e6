// Stand-in for the APM SDK's settings store: its two fetch tasks run on the main looper while it
// runs; stop removes a task. No APM settings server here, so the tasks fetch nothing.
package sdk.vendor.apm.settings;

import android.os.Handler;
import android.os.Looper;

public final class SettingsStore {
    public static final class Settings2 {
        public static final SettingsStore instance = new SettingsStore();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean running;
    public final Runnable primaryTask = () -> { };
    public final Runnable secondaryTask = () -> { };

    public void stop(Runnable task) {
        handler.removeCallbacks(task);
    }
}

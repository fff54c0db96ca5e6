// Stand-in for the APM SDK's task scheduler: tasks run on one scheduled background thread.
package perf.util.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Factory {
    public static final class Holder {
        public static final Factory INSTANCE = new Factory();
    }

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            runnable -> new Thread(runnable, "apm-async"));

    public void scheduleAtFixedRate(AttendeeListBinding task, long delayMillis, long periodMillis) {
        executor.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}

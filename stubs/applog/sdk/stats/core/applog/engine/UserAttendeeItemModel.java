// Stand-in for the analytics SDK's worker thread for page bookkeeping.
package sdk.stats.core.applog.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UserAttendeeItemModel {
    private static final UserAttendeeItemModel INSTANCE = new UserAttendeeItemModel();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "applog-page");
        thread.setDaemon(true);
        return thread;
    });

    public static UserAttendeeItemModel getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

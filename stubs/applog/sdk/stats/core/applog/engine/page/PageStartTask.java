// Stand-in for the analytics SDK's page start record.
package sdk.stats.core.applog.engine.page;

public class PageStartTask implements Runnable {
    private final PageTracker tracker;
    private final long time;
    private final String session;

    public PageStartTask(PageTracker tracker, long time, String session) {
        this.tracker = tracker;
        this.time = time;
        this.session = session;
    }

    @Override
    public void run() {
        tracker.record("page_start_time", time, session);
    }
}

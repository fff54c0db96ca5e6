// Stand-in for the analytics SDK's page end record.
package sdk.stats.core.applog.engine.page;

public class PageEndTask implements Runnable {
    private final PageTracker tracker;
    private final long time;
    private final String session;

    public PageEndTask(PageTracker tracker, long time, String session) {
        this.tracker = tracker;
        this.time = time;
        this.session = session;
    }

    @Override
    public void run() {
        tracker.record("page_end_time", time, session);
    }
}

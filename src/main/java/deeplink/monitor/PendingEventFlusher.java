package deeplink.monitor;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Deferred flush of pending monitor events (when SDK becomes ready).
 */
public final class PendingEventFlusher implements Runnable {
    public final CopyOnWriteArrayList events;

    public PendingEventFlusher(CopyOnWriteArrayList events) {
        this.events = events;
    }

    @Override
    public void run() {
        Iterator it = this.events.iterator();
        while (it.hasNext()) {
            MonitorEvent item = (MonitorEvent) it.next();
            if (item != null && item.pending) {
                Monitor.reportStatus(item.service, item.status, item.metric, item.extra);
                item.pending = false;
            }
        }
        // Clearing after the loop also drops events added during iteration, because the
        // copy-on-write iterator sees only the snapshot taken when it started.
        this.events.clear();
    }
}

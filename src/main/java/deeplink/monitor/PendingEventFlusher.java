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
            // Only the events in the snapshot this copy-on-write iterator sees are removed.
            this.events.remove(item);
        }
        // Events added during iteration are flushed by another pass.
        if (!this.events.isEmpty()) {
            run();
        }
    }
}

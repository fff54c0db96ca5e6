// Stand-in for the hotfix SDK's load event: what was loaded, when, and how it ended; report()
// writes it to the patch log.
package app.base.report;

import patch.manager.PatchLog;

import java.util.List;

public class LoadEvent {
    public final String loader;
    public final List<?> items;
    public long startTime;
    public boolean success;
    public Throwable exception;

    public LoadEvent(String loader, boolean success, List<?> items) {
        this.loader = loader;
        this.success = success;
        this.items = items;
    }

    public void report() {
        String message = loader + " load " + (success ? "success" : "failed") + ", items: "
                + (items == null ? 0 : items.size()) + ", cost: " + (System.currentTimeMillis() - startTime)
                + (exception == null ? "" : ", error: " + exception.getMessage());
        if (success) {
            PatchLog.info("PatchTracker", message);
        } else {
            PatchLog.error("PatchTracker", message);
        }
    }
}

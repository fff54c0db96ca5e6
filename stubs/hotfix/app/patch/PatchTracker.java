// Stand-in for the hotfix SDK's tracker: makes the load events its loaders report.
package app.patch;

import app.base.report.LoadEvent;

import java.util.List;

public final class PatchTracker {
    private PatchTracker() {
    }

    public static LoadEvent createEvent(String loader, boolean success, List<?> items) {
        return new LoadEvent(loader, success, items);
    }
}

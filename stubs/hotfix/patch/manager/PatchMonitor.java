// Stand-in for the hotfix SDK's monitor: keeps the app's reporter of patch events (no patch is
// loaded here, so none is reported).
package patch.manager;

public final class PatchMonitor {
    /** The app's reporter of patch events. */
    public interface Reporter {
    }

    public static volatile Reporter reporter;

    private PatchMonitor() {
    }
}

package app.download.core;

/**
 * The download groups: one for the app's own process and one for an independent process.
 */
public final class DownloadGroupRegistry {
    private static final DownloadGroup mainGroup = new DownloadGroup();
    private static final DownloadGroup independentGroup = new DownloadGroup();

    private DownloadGroupRegistry() {
    }

    public static DownloadGroup getGroup(boolean independent) {
        return independent ? independentGroup : mainGroup;
    }
}

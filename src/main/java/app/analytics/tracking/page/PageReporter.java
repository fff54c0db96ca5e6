package app.analytics.tracking.page;

/**
 * Reports page views; one per process.
 */
public final class PageReporter {
    public static final PageReporter instance = new PageReporter();

    private PageReporter() {
    }
}

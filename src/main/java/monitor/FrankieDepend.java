package monitor;

/**
 * What the app hands the hotfix SDK: the reporter of its patch events.
 */
public final class FrankieDepend {
    public static volatile FrankieReporter reporter;

    private FrankieDepend() {
    }
}

package app.deeplink;

/**
 * The launch log manager that DeepLinkApi hands out; one per process.
 */
public final class LaunchLogManager {
    public static final class Holder {
        public static final LaunchLogManager instance = new LaunchLogManager();
    }
}

package app.deeplink;

/**
 * The launch log manager that DeepLinkApi hands out; one per process.
 */
public final class ClipTaskHolder {
    public static final class Holder {
        public static final ClipTaskHolder instance = new ClipTaskHolder();
    }
}

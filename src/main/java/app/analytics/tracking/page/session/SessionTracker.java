package app.analytics.tracking.page.session;

/**
 * The session's last activity time, which tells when a new session begins.
 */
public final class SessionTracker {
    public static final Object lock = new Object();
    public static volatile long lastActiveTime;

    private SessionTracker() {
    }
}

package app.init.delay;

/**
 * When the delay dispatch started: the delays count from here.
 */
public final class StartTimeHolder {
    public static final StartTimeHolder instance = new StartTimeHolder();
    public static volatile long startTime;
}

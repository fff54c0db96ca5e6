package app.base.perf.monitor.config;

/**
 * The graphics memory shrink setting; the trim code skips the shrink while enabled is set.
 */
public class ShrinkConfig {
    public boolean enabled;

    public static final class Holder {
        public static final ShrinkConfig config = new ShrinkConfig();
    }
}

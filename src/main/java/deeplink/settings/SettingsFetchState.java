package deeplink.settings;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether settings have already been fetched.
 */
public class SettingsFetchState {
    /**
     * Set once SettingsFetchTask finishes a run, whether or not the request succeeded.
     */
    public static final AtomicBoolean fetched = new AtomicBoolean(false);
}

package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

/**
 * The web view SDK's switches, as its own preferences keep them; a switch never set gives the
 * caller's default.
 */
public final class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return TTWebContext.i().o().getPrefs().getBoolean(key, defaultValue);
    }
}

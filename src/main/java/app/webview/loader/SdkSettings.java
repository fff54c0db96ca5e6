package app.webview.loader;

/**
 * The web view SDK's settings under the name the engine's md5 report reads them.
 */
public final class SdkSettings {
    private SdkSettings() {
    }

    public static ConfigManager getInstance() {
        return ConfigManager.getInstance();
    }
}

package app.platform.webview.internal.config;

import app.webview.loader.SoDescriptor;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web view SDK's settings as the server sent them (settings), and the engine libraries known
 * by name.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new app.webview.loader.ConfigManager();
    public volatile JSONObject settings = new JSONObject();
    public final Map<String, SoDescriptor> soDescriptors = new ConcurrentHashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.optBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }
}

package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the web view SDK's settings to their listeners, now and every 20 minutes once started.
 */
public class WebViewLoader {
    private static final WebViewLoader INSTANCE = new WebViewLoader();

    /** Told the settings with the engine's version. */
    public interface SettingsListener {
        void onSettingsWithVersion(JSONObject settings, Integer soVersion, boolean success);

        void onSettings(JSONObject settings, boolean success);
    }

    public final List<SettingsListener> listeners = new CopyOnWriteArrayList<>();
    /** The lynx engine's settings receiver. */
    public volatile Object lynxSettingsTarget;

    public static WebViewLoader getInstance() {
        return INSTANCE;
    }

    public void init() {
        TTWebContext.x(new PeriodicLoadTask(this, false));
    }

    public void refresh() {
        JSONObject settings = ConfigManager.getInstance().settings;
        Integer soVersion;
        try {
            soVersion = Integer.valueOf(TTWebContext.i().m(true));
        } catch (NumberFormatException e) {
            soVersion = null;
        }
        for (SettingsListener listener : listeners) {
            listener.onSettingsWithVersion(settings, soVersion, true);
        }
    }
}

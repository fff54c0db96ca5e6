/*
 * Keeps the state for an SDK debug page hosted in a parent view group: the parent, its context, an
 * active flag and whether debugging is enabled. It builds the page itself lazily on first request.
 */
package app.webview.loader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.webview.startup.DebugConfigLoader;
import com.bytedance.lynx.webview.internal.TTSdkDebugPage;

public class DebugPageManager {
    public TTSdkDebugPage debugPage;
    public boolean active;
    public ViewGroup container;
    public Context context;
    public boolean debugEnabled;

    public DebugPageManager(ViewGroup parent) {
        this.container = parent;
        this.active = true;
        this.context = container.getContext();
        // True when the config flag sdk_enable_debug_page is set (default false) or
        // DebugConfigLoader reports the context as debuggable.
        this.debugEnabled = ConfigManager.getInstance().getBoolean("sdk_enable_debug_page", false) || DebugConfigLoader.isDebuggable(context);
    }

    public final TTSdkDebugPage getDebugPage() {
        // Built once and reused on later calls. It is sized to fill its parent, but this method
        // does not attach it to container.
        if (debugPage == null) {
            debugPage = new TTSdkDebugPage(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            );
            debugPage.setLayoutParams(params);
        }
        return debugPage;
    }
}

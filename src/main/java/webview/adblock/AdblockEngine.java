/*
 * Answers whether a request is blocked by asking a TTWebViewAdblockWrapper, reading it under the
 * engine's lock object; the wrapper starts null and is swapped in by AdblockInterceptor, which
 * holds the same lock while replacing it.
 */
package webview.adblock;

import android.content.Context;

import com.bytedance.lynx.webview.adblock.TTAdblockEngineFactory$ResourceType;
import com.bytedance.lynx.webview.adblock.TTWebViewAdblockWrapper;

public class AdblockEngine implements AdblockFilter {
    public TTWebViewAdblockWrapper wrapper;
    public Object lock = new Object();
    public Context context;

    public AdblockEngine(Context context) {
        this.context = context;
    }

    /**
     * With no wrapper loaded, every request reports not blocked.
     */
    public boolean isBlocked(String url, String pageUrl, TTAdblockEngineFactory$ResourceType resourceType) {
        boolean blocked;
        synchronized (this.lock) {
            if (this.wrapper != null) {
                blocked = this.wrapper.d(url, pageUrl, resourceType.getValue(), false);
            } else {
                blocked = false;
            }
        }
        return blocked;
    }
}

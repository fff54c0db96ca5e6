// Stand-in for the web view SDK's adblock context: the app's adblock listener, if it gives one,
// and whether the loaded engine blocks ads itself (no engine is loaded here, so it never does).
package com.bytedance.lynx.webview.internal;

public class TTAdblockContext {
    /** Told of each blocked request. */
    public interface Listener {
        void a(Object detail);
    }

    public volatile Listener a;

    /** Whether the engine does the blocking itself, so the SDK's own filter stays out. */
    public boolean c() {
        return false;
    }
}

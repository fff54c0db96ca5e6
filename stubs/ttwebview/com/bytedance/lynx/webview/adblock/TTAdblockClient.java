// Stand-in for the web view SDK's adblock client: whether blocking is on, and the rule set it
// blocks with (the app's AdblockInterceptor, built from the SDK's settings). The engine library
// itself is the stand-in wrapper, so it is ready without a download.
package com.bytedance.lynx.webview.adblock;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import webview.adblock.AdblockInterceptor;

public class TTAdblockClient {
    /** The one client. */
    public static class b {
        public static final TTAdblockClient a = new TTAdblockClient();
    }

    /** The answer to a blocked request: an empty body. */
    public static class a_2 {
        public static final WebResourceResponse a =
                new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
    }

    /** Set once the engine library is ready after a download. */
    public final AtomicBoolean e = new AtomicBoolean(false);
    /** The rule set, while blocking is on. */
    public volatile AdblockInterceptor f;
    private volatile boolean enabled;

    /** Whether the engine library needs a download: never, the stand-in's is built in. */
    public boolean a(boolean force) {
        return false;
    }

    /** Starts blocking once the downloaded library is ready. */
    public void c() {
        e(true);
    }

    /** Whether blocking is on with rules loaded. */
    public boolean d() {
        return enabled && f != null;
    }

    /** Turns blocking on (reloading the rules from the settings) or off. */
    public synchronized void e(boolean on) {
        enabled = on;
        f = on ? new AdblockInterceptor(null) : null;
    }
}

// Stand-in for the web view SDK's library loader: the names of the libraries it has loaded, the
// loaded engine's type and versions, and its callback types. No engine is loaded here, so the
// engine's provider (h) stays null.
package com.bytedance.lynx.webview.internal;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

public class LibraryLoader {
    public static final HashSet<String> l = new HashSet<>();
    /** The loaded web view's type ("TTWebView" for the engine, else the system's). */
    public static final AtomicReference<String> m = new AtomicReference<>("SystemWebView");
    /** The loaded engine's dex version. */
    public static final AtomicReference<String> n = new AtomicReference<>("");
    /** The loaded engine's library version. */
    public static final AtomicReference<String> o = new AtomicReference<>("");

    /** The engine's factory provider, once the engine is loaded. */
    public Object h;

    /** Told when a load ends. */
    public interface g_2 {
        void a(String dexVersion, boolean forceReload);
    }

    /** Told the loaded engine's type and versions. */
    public interface h_2 {
        void a(String type, String soVersion, String dexVersion);
    }
}

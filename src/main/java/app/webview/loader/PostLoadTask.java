/*
 * Holds the values captured when the task is built and passes them unchanged to the callback
 * whenever some thread runs it.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.LibraryLoader;

/**
 * Tells the load's callback, after the load, which dex version was loaded.
 */
public class PostLoadTask implements Runnable {
    public final LibraryLoader.g_2 callback;
    public final String dexVersion;
    public final boolean forceReload;

    public PostLoadTask(LibraryLoader.g_2 callback, String dexVersion, boolean forceReload) {
        this.callback = callback;
        this.dexVersion = dexVersion;
        this.forceReload = forceReload;
    }

    @Override
    public void run() {
        // A null callback makes run do nothing instead of throwing.
        if (callback != null) {
            callback.a(dexVersion, forceReload);
        }
    }
}

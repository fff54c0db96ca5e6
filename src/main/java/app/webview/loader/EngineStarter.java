/*
 * Runnable that starts the web engine by reflectively calling startWebEngineOnUiThread on the
 * loader's h object. It times the call through EngineTimer and wraps it in a trace section.
 */
package app.webview.loader;

import android.os.SystemClock;
import android.os.Trace;

import app.webview.startup.Logger;

import com.bytedance.lynx.webview.internal.LibraryLoader;

public class EngineStarter implements Runnable {
    public final LibraryLoader loader;

    public EngineStarter(LibraryLoader loader) {
        this.loader = loader;
    }

    public void run() {
        Logger.info("TT_WEBVIEW", "doStartWebEngine startWebEngineOnUiThread");
        Trace.beginSection("LibraryLoader.doStartWebEngine");

        // The start time is set before the reflective call, and the finally block always stops the
        // timer and ends the section, even when it throws.
        EngineTimer.startTime = SystemClock.elapsedRealtime();
        try {
            String providerClassName = "com.bytedance.webview.chromium.WebViewChromiumFactoryProviderWrapper";
            // A missing class or method, or an error inside the call, is only logged.
            Class<?> providerClass = Class.forName(providerClassName);
            providerClass.getMethod("startWebEngineOnUiThread").invoke(loader.h);
        } catch (Exception e) {
            Logger.error("TT_WEBVIEW", "doStartWebEngine error:" + e.toString());
            e.printStackTrace();
        } finally {
            EngineTimer.stop();
            Trace.endSection();
        }
    }
}

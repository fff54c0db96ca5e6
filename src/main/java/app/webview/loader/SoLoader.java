package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

import app.webview.startup.WebViewLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Prepares the engine library the settings name, and guards the adblock engine's download.
 */
public class SoLoader implements DownloadClient {
    /** Set while the adblock engine downloads. */
    public final AtomicBoolean adblockDownloading = new AtomicBoolean(false);

    /**
     * Records the engine of this md5 and version as the one to load; an empty md5 or version
     * names none.
     */
    public void prepare(String md5, String version) {
        if (md5 == null || md5.isEmpty() || version == null || version.isEmpty()) {
            WebViewLog.info("prepare: no engine named");
            return;
        }
        TTWebContext.i().o().prefs.edit().putString("prepared_so_md5", md5)
                .putString("prepared_so_version_code", version).apply();
    }
}

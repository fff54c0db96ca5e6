/*
 * Downloads the adblock engine native library when the adblock client asks for it, then starts the
 * client once the download succeeds. A flag on the owner's SoLoader stops runs from overlapping,
 * and the flag is cleared after every run. The URL, MD5, version and ABI all come from
 * ConfigManager settings.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.adblock.TTAdblockClient;
import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTWebContext;

import app.download.DownloadManager;
import app.webview.startup.WebViewLog;
import app.webview.startup.WebViewHelper;

public class AdblockEngineDownloader implements Runnable {
    public final ConfigManager owner;

    public AdblockEngineDownloader(ConfigManager inst) {
        owner = inst;
    }

    @Override
    public void run() {

        SoLoader downloader = owner.soLoader;
        // Only one adblock engine download may run at a time.
        if (!downloader.adblockDownloading.compareAndSet(false, true)) {
            return;
        }
        // The finally block resets the flag even after a failure or a throw, so a later run can
        // try again instead of being locked out.
        try {

            TTAdblockClient client = null;
            boolean shouldDownload = false;
            TTWebContext context = TTWebContext.i();
            boolean adSoEnabled = context.h.c();

            // client is set only in this branch, and shouldDownload can only become true here, so
            // the download block below never uses a null client.
            if(!adSoEnabled) {
                client = TTAdblockClient.b.a;
                shouldDownload = client.a(false);
            }

            if (shouldDownload) {
                EventStatistics.c(EventType.ADBLOCK_ENGINE_CALC, true);

                String url = ConfigManager.getSettings().getString("adblock_engine_download_url", "");
                String md5 = ConfigManager.getSettings().getString("adblock_engine_md5", "");
                // The destination is the path that WebViewHelper builds for the MD5, with
                // "download.so" appended to it directly.
                String downloadDest = WebViewHelper.getDownloadPath("AdblockEngine", md5);
                downloadDest += "download.so";
                String version = ConfigManager.getSettings().getString("adblock_engine_version", "");
                String abi = ConfigManager.getSettings().getString("adblock_engine_abi", "");
                // Settings default to empty strings, so a missing URL or MD5 only logs. A
                // configured ABI that differs from TTWebContext.h() also only logs.
                if (!url.isEmpty() && !md5.isEmpty() && abi.equals(TTWebContext.h())) {
                    WebViewLog.info("adblock engine download start." + " url: " + url + " md5: " + md5 + " downloadDest: " + downloadDest + " version: " + version + " abi: " + abi);

                    DownloadManager manager = DownloadManager.getInstance("AdblockEngine");
                    String TAG = "scc_adblock_engine_download";
                    boolean success = manager.download(url, md5, downloadDest, version, abi, 5, TAG, new ProxyListener(downloader));
                    if (!success) {
                        client.e(false);
                    }

                    if (success) {
                        WebViewLog.info("adblock engine download success.");
                        // The compareAndSet on client.e means only the first successful download
                        // calls client.c(). Later successes skip it.
                        if (client.e.compareAndSet(false, true)) {
                            WebViewLog.info("initWhenDownloadDone");
                            client.c();
                        }
                        manager.release();

                    } else {
                        WebViewLog.info("adblock engine download fail.");
                    }
                } else {
                    WebViewLog.info("adblock engine download url/md5/abi isn't correct.");
                }

            }

        } catch (Throwable t) {
            // Any Throwable, including one from the download manager, is logged and swallowed
            // here, and the finally block still runs.
            WebViewLog.info("downloadAdblockEngine throw error: " + t.toString());
        } finally {
            downloader.adblockDownloading.set(false);
        }
    }
}

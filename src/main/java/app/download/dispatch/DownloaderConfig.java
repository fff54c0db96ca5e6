package app.download.dispatch;

import android.content.Context;

import app.download.task.JsonResult;

/**
 * The downloader's set-up: the context it runs in and its settings.
 */
public class DownloaderConfig {
    public final Context context;
    public JsonResult downloadSetting;

    public DownloaderConfig(Context context) {
        this.context = context;
    }
}

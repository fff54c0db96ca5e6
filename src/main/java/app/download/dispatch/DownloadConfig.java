package app.download.dispatch;

import android.content.Context;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;

import app.download.callback.NotificationClickCallback;

/**
 * The downloader's global settings: the context it runs in, the global notification click
 * callback and whether process notifications are forbidden.
 */
public final class DownloadConfig {
    public static volatile NotificationClickCallback notificationClickCallback;
    public static boolean forbidProcessNotify;
    private static volatile Context context;

    private DownloadConfig() {
    }

    public static void init(DownloaderConfig config) {
        context = config.context.getApplicationContext();
    }

    /**
     * Without an init the application's context is taken.
     */
    public static void ensureInit() {
        if (context == null) {
            context = AppConfigDelegate.INSTANCE.getContext();
        }
    }

    public static Context getContext() {
        ensureInit();
        return context;
    }
}

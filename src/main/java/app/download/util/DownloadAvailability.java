package app.download.util;

import android.app.ActivityManager;

import androidx.core.app.NotificationManagerCompat;

import app.download.dispatch.DownloadConfig;

/**
 * Whether the downloader may show notifications and start its services now.
 */
public final class DownloadAvailability {
    private DownloadAvailability() {
    }

    public static boolean isNotifyBlocked() {
        return !NotificationManagerCompat.from(DownloadConfig.getContext()).areNotificationsEnabled();
    }

    /**
     * A process that is not in the foreground may not start services.
     */
    public static boolean isServiceStartBlocked() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}

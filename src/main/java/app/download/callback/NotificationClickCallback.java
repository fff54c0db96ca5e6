package app.download.callback;

/**
 * Handles a click on a download's notification; one may be set per task, else the global one in
 * DownloadConfig is used.
 */
public interface NotificationClickCallback {
}

package app.sdk.transfer.downloader.status;

/**
 * Reads a download status: positive values (pending, prepared, running) are in progress.
 */
public final class DownloadStatusHelper {
    private DownloadStatusHelper() {
    }

    public static boolean isTaskInProgress(int status) {
        return status > 0;
    }
}

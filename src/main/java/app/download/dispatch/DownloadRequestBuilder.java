/*
 * A fluent builder: with stores the context, each setter records one option and returns this, and
 * download turns the recorded options into a DownloadTask for the Downloader of that context.
 */
package app.download.dispatch;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

/**
 * Describes one download (url, file name, directory, listener) and hands it to the Downloader.
 */
public class DownloadRequestBuilder {
    private final Context context;
    private String url;
    private String name;
    private String savePath;
    /**
     * Both flags stay false when their setters are not called, and url, name and savePath stay
     * null.
     */
    private boolean expiredRedownload;
    private boolean deleteCacheIfCheckFailed;
    private IDownloadListener listener;

    private DownloadRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * The only way to get a builder, since the constructor is private.
     */
    public static DownloadRequestBuilder with(Context context) {
        return new DownloadRequestBuilder(context);
    }

    public DownloadRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder name(String name) {
        this.name = name;
        return this;
    }

    public DownloadRequestBuilder savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequestBuilder expiredRedownload(boolean expiredRedownload) {
        this.expiredRedownload = expiredRedownload;
        return this;
    }

    public DownloadRequestBuilder deleteCacheIfCheckFailed(boolean deleteCacheIfCheckFailed) {
        this.deleteCacheIfCheckFailed = deleteCacheIfCheckFailed;
        return this;
    }

    /**
     * Kept until download; calling it again replaces the earlier listener rather than adding a
     * second one.
     */
    public DownloadRequestBuilder mainThreadListener(IDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the download and answers its id.
     */
    public int download() {
        Downloader downloader = Downloader.getInstance(context);
        // The id is asked of the Downloader from url and savePath before the task exists, and the
        // DownloadInfo also carries the name and savePath.
        DownloadTask task = new DownloadTask(new DownloadInfo(downloader.getDownloadId(url, savePath), url, name, savePath));
        // The listener and both flags are set on the task after construction, so they travel with
        // it into download.
        task.mainThreadListener = listener;
        task.expiredRedownload = expiredRedownload;
        task.deleteCacheIfCheckFailed = deleteCacheIfCheckFailed;
        // Returns whatever Downloader.download gives back for this task.
        return downloader.download(task);
    }
}

// Stand-in for the downloader SDK's DownloadTask: a download to run and the listener on the main
// thread that hears about it.
package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;

public class DownloadTask {
    public final DownloadInfo info;
    public IDownloadListener mainThreadListener;
    public boolean expiredRedownload;
    public boolean deleteCacheIfCheckFailed;

    public DownloadTask(DownloadInfo info) {
        this.info = info;
    }
}

// Stand-in for the downloader SDK's DownloadInfo: one download's id, source, target and state.
// Status: 1 pending, 2 prepared, 4 running, -1 failed, -2 paused, -3 succeeded, -4 canceled.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final int id;
    private final String url;
    private final String name;
    private final String savePath;
    volatile int status = 1;
    volatile long curBytes;
    volatile long totalBytes = -1;

    public DownloadInfo(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBytes(long curBytes, long totalBytes) {
        this.curBytes = curBytes;
        this.totalBytes = totalBytes;
    }

    /** Percent done, 0 while the size is unknown. */
    public int getDownloadProcess() {
        return totalBytes <= 0 ? (status == -3 ? 100 : 0) : (int) (curBytes * 100 / totalBytes);
    }

    /** A failed download may be retried later. */
    public boolean canStartRetryDelayTask() {
        return status == -1;
    }

    @Override
    public String toString() {
        return "DownloadInfo{id=" + id + ", url=" + url + ", savePath=" + savePath + "/" + name + ", status=" + status + "}";
    }
}

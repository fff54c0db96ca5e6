// Stand-in for the downloader SDK's IDownloadListener: the events of one download.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Only the failure, retry and retry-delay events also carry a BaseException with the cause.
 */
public interface IDownloadListener {
    void onPrepare(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onSuccessed(DownloadInfo info);

    void onRetry(DownloadInfo info, BaseException e);

    void onFirstSuccess(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onRetryDelay(DownloadInfo info, BaseException e);

    void onCanceled(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);

    void onPause(DownloadInfo info);
}

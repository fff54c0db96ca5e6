/*
 * Drives a video's download from a single control button as a state machine on
 * videoModel.downloadState. Not downloaded starts the download, downloading pauses it, paused
 * resumes it and downloaded plays the video. Each transition writes the new state before
 * refreshing the panel's button and progress view, so the UI shows it. The shared downloadRef must
 * hold a request before any click except on a downloaded video, since it is force-unwrapped.
 */
package app.im.preview.video

import com.zalvolia.android.ecp.im.api.IMApi
import android.view.View
import app.download.request.DownloadRequest
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import com.zalvolia.android.ecp.im.impl.preview.model.VideoPreViewModel
import kotlin.jvm.internal.Ref

class VideoDownloadClickListener(
    private val videoModel: VideoPreViewModel,
    private val panel: VideoPreViewFragment,
    private val downloadRef: Ref.ObjectRef<DownloadRequest?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val state = videoModel.downloadState
        if (state == DownloadState.UNDOWNLOAD.value) {
            videoModel.downloadState = DownloadState.DOWNLOADING.value
            panel.updateDownloadView(
                videoModel.downloadState,
                panel.getBinding().ivControlBtn,
                panel.getBinding().progressView,
            )
            // Progress and completion arrive through VideoDownloadListener, which keeps updating
            // the same model and panel; the target path is derived from the request.
            DownloaderDelegate.download(
                downloadRef.element!!,
                VideoDownloadListener(videoModel, panel),
                IMApi.IMApiHelper.getDownloadedFilePath(downloadRef.element!!)
            )
        } else if (state == DownloadState.DOWNLOADED.value) {
            panel.playVideo(videoModel.localPath, videoModel.remoteUri)
            panel.showVideo()
        } else if (state == DownloadState.DOWNLOADING.value) {
            // Pause and resume are keyed by the downloaded file path, so it must equal the path
            // given to download.
            DownloaderDelegate.pause(IMApi.IMApiHelper.getDownloadedFilePath(downloadRef.element!!))
            videoModel.downloadState = DownloadState.DOWNLOADPAUSE.value
            panel.updateDownloadView(
                videoModel.downloadState,
                panel.getBinding().ivControlBtn,
                panel.getBinding().progressView,
            )
        } else if (state == DownloadState.DOWNLOADPAUSE.value) {
            DownloaderDelegate.resume(IMApi.IMApiHelper.getDownloadedFilePath(downloadRef.element!!))
            videoModel.downloadState = DownloadState.DOWNLOADING.value
            panel.updateDownloadView(
                videoModel.downloadState,
                panel.getBinding().ivControlBtn,
                panel.getBinding().progressView,
            )
        }
    }
}

/*
 * Receives download callbacks for one preview video and mirrors them into its model and the
 * panel's download view. Progress keeps the state at downloading, while errors and cancellation
 * reset it to not downloaded so the next click starts again. Success records where the file went,
 * broadcasts it, marks the model downloaded and starts playback.
 */
package app.im.preview.video

import android.net.Uri
import android.text.TextUtils
import app.download.callback.DownloadCallback
import app.im.util.FilePathResolver
import im.preview.event.PreViewVideoDownloadData
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import com.zalvolia.android.ecp.im.impl.preview.model.VideoPreViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.eb.store.api.LocalStoreDelegator

class VideoDownloadListener(
    private val videoModel: VideoPreViewModel,
    private val panel: VideoPreViewFragment
) : DownloadCallback {

    override fun onStart() {}

    override fun onProgress(progress: Int) {
        // The state is rewritten to downloading on every tick, and the percentage is passed on to
        // the progress view.
        videoModel.downloadState = DownloadState.DOWNLOADING.value
        panel.updateDownloadView(
            videoModel.downloadState,
            panel.getBinding().ivControlBtn,
            panel.getBinding().progressView,
            progress,
        )
    }

    override fun onSuccess(path: String, isPublicPath: Boolean) {
        var realPath = path
        val uri = videoModel.remoteUri
        if (!TextUtils.isEmpty(uri)) {
            // 记录远端 uri 与本地文件的对应关系
            if (isPublicPath) {
                LocalStoreDelegator.putString("im_file_uri_to_path", uri!!, path)
            } else {
                LocalStoreDelegator.putString("im_file_uri_to_uri", uri!!, path)
            }
        }
        // Subscribers to this key receive the model uuid, the raw path and the public flag.
        LiveEventBus.get<PreViewVideoDownloadData>("event_bus_key_video_download_success")
            .post(PreViewVideoDownloadData(videoModel.uuid, path, isPublicPath))
        videoModel.downloadState = DownloadState.DOWNLOADED.value
        panel.updateDownloadView(
            videoModel.downloadState,
            panel.getBinding().ivControlBtn,
            panel.getBinding().progressView
        )
        // A non-public result is parsed as a uri and resolved to a file path before playback,
        // while the event and store above keep the raw value.
        if (!isPublicPath) {
            realPath = FilePathResolver.getPath(IMApi.IMApiHelper.getApplication(), Uri.parse(path))
        }
        panel.playVideo(realPath, videoModel.remoteUri)
        panel.showVideo()
    }

    override fun onException(e: Exception) {
        videoModel.downloadState = DownloadState.UNDOWNLOAD.value
        panel.updateDownloadView(
            videoModel.downloadState,
            panel.getBinding().ivControlBtn,
            panel.getBinding().progressView
        )
    }

    override fun onCancelled() {
        videoModel.downloadState = DownloadState.UNDOWNLOAD.value
        panel.updateDownloadView(
            videoModel.downloadState,
            panel.getBinding().ivControlBtn,
            panel.getBinding().progressView
        )
    }
}

/*
 * Runnable that turns one video uploader notification into calls on a BatchEventListener, chosen
 * by the what code, and releases the task's uploader through resetUris for codes 0, 2 and 3.
 */
package app.upload.video

import app.upload.api.callback.BatchEventListener
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.ss.bduploader.BDVideoInfo

class VideoNotifyTask(
    private val what: Int,
    private val callback: BatchEventListener,
    private val parameter: Long,
    private val info: BDVideoInfo?,
    private val task: VideoUploadTask?
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(what, callback, parameter, info, task), null, null, true, 686).isSupported) {
            return
        }
        LogDelegator.d("VideoUploader", "check_notify onNotify")
        // Code 1 reports parameter as the batch size and keeps the uploader running; codes outside
        // 0 to 3 are only logged.
        when (what) {
            1 -> {
                callback.onBatchSize(parameter)
            }
            0 -> {

                var vid: String? = info?.mVideoId
                // A missing info or an empty video id counts as failure with code -1; otherwise
                // the id and info's cover Uri are reported, and the reset follows the callback.
                if (vid.isNullOrEmpty()) {
                    callback.onBatchFailure(-1, "vid is empty")
                } else {
                    LogDelegator.d("VideoUploader", "is IVideoUploaderListener")
                    callback.onBatchResult(vid,info!!.mCoverUri)
                }
                task!!.resetUris()

            }
            2 -> {
                // Here the reset comes before the callback; the error code falls back to 0 when
                // info has none.
                task!!.resetUris()
                callback.onBatchFailure(info?.mErrorCode?.toInt() ?: 0, "TTVideoUploader failed msg: " + info?.mLog)
            }
            3 -> {
                task!!.resetUris()
                callback.onBatchFinished()
            }
        }
    }

}

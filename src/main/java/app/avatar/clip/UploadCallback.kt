/*
 * Turns upload task events into a single coroutine result. The token from onTokenReady is kept and
 * paired with the url from onTaskInfo, which resumes the continuation. A failure resumes with two
 * empty strings instead of throwing, so callers must check the pair. Progress events are ignored.
 */
package app.avatar.clip

import app.upload.api.callback.TaskEventListener
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.DownloadInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UploadCallback(private val continuation: CancellableContinuation<Pair<String?, String?>>) :
    TaskEventListener {

    /**
     * Stays null if onTaskInfo arrives before any token, giving a null first element.
     */
    private var uri: String? = null

    override fun onTokenReady(token: String) {
        uri = token
    }

    override fun onTaskProgress(progress: Long) {
    }

    override fun onTaskInfo(info: DownloadInfo?) {
        LogDelegator.i(
            ClipPhotoFragment.TAG,
            "upload image file success, Uri is $uri, url is ${info?.url}"
        )
        continuation.resume(Pair(uri, info?.url))
    }

    override fun onTaskFailed(errNo: Int, errTips: String) {
        LogDelegator.i(
            ClipPhotoFragment.TAG,
            "upload image file fail,, errNo is $errNo, errTips $errTips"
        )
        continuation.resume(Pair("", ""))
    }
}

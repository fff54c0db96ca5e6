/*
 * Receives the native video uploader's callbacks for one VideoUploadTask. Notifications are
 * wrapped in a VideoNotifyTask and posted through MainThreadRunner, and log callbacks become
 * error-level lines. Network checks are answered from the device network type.
 */
package app.upload.video

import app.ui.dialog.util.MainThreadRunner
import app.upload.api.callback.BatchEventListener
import app.upload.util.NetworkStateChecker
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.ss.bduploader.BDVideoInfo
import com.ss.bduploader.BDVideoUploaderListener

class VideoUploadListener(private val callback: BatchEventListener, private val task: VideoUploadTask?) : BDVideoUploaderListener {
    override fun onNotify(what: Int, parameter: Long, info: BDVideoInfo?) {
        if (PatchProxy.proxy(arrayOf(what, parameter, info), this, null, false, 685).isSupported) {
            return
        }

        // The task passed along is what VideoNotifyTask calls resetUris on once a batch succeeds,
        // fails or finishes.
        MainThreadRunner.post(VideoNotifyTask(what, callback, parameter, info, task))
    }

    /**
     * Returns an empty string for every key, with no PatchProxy check in front.
     */
    override fun getStringFromExtern(key: Int): String {
        return ""
    }

    override fun onLog(what: Int, code: Int, info: String) {
        if (PatchProxy.proxy(arrayOf(what, code, info), this, null, false, 683).isSupported) {
            return
        }
        LogDelegator.e("VideoUploader", String.format("onLog:what:%d,code:%d,info:%s", what, code, info))
    }

    /**
     * Returns 1 when NetworkStateChecker reports a type other than -1, else 0; the error code and
     * retry count do not change the answer.
     */
    override fun videoUploadCheckNetState(errorCode: Int, tryCount: Int): Int {
        val patchRes = PatchProxy.proxy(arrayOf(errorCode, tryCount), this, null, false, 684)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            if (NetworkStateChecker.getNetworkType(AppConfigDelegate.context) != -1) 1 else 0
        }
    }

    override fun onUploadVideoStage(stage: Int, timestamp: Long) {

    }
}

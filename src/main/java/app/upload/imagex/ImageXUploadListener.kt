/*
 * Receives the native image uploader's callbacks for one ImageXUploadTask. Network checks are
 * answered from the device network type, and log callbacks are written as error-level lines. Each
 * notification is wrapped, together with the task and the caller's UploadEventListener, in an
 * ImageXUploadNotifier and posted through MainThreadRunner, so it is handled later rather than
 * inside the callback.
 */
package app.upload.imagex

import app.ui.dialog.util.MainThreadRunner
import app.upload.api.callback.UploadEventListener
import app.upload.util.NetworkStateChecker
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploaderListener

class ImageXUploadListener(private val callback: UploadEventListener, private val uploader: ImageXUploadTask) : BDImageXUploaderListener {
    /**
     * Returns 1 when NetworkStateChecker reports any network type other than -1, otherwise 0;
     * errorCode and tryCount do not affect the answer.
     */
    override fun imageXUploadCheckNetState(errorCode: Int, tryCount: Int): Int {
        val patchRes = PatchProxy.proxy(arrayOf(errorCode, tryCount), this, null, false, 624)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            if (NetworkStateChecker.getNetworkType(AppConfigDelegate.context) != -1) 1 else 0
        }
    }

    override fun onLog(what: Int, code: Int, info: String) {
        if (PatchProxy.proxy(arrayOf(what, code, info), this, null, false, 623).isSupported) {
            return
        }
        LogDelegator.e("ImageUploaderImpl", String.format("onLog:what:%d,code:%d,info:%s", what, code, info))
    }

    override fun onNotify(what: Int, parameter: Long, info: BDImageXInfo?) {
        if (PatchProxy.proxy(arrayOf(what, parameter, info), this, null, false, 625).isSupported) {
            return
        }
        MainThreadRunner.post(ImageXUploadNotifier(what, callback, info, uploader, parameter))
    }
}

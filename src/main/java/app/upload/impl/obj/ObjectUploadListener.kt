/*
 * Receives the object uploader SDK's callbacks for one ObjectUploader: a network check, log lines
 * and progress notifications. Unlike the image listener, it keeps a reference to the uploader
 * rather than a URI array, so ObjectUploadNotifier can resolve URIs from it later. Notifications
 * are handed to MainThreadRunner.post, and every override first lets PatchProxy take over.
 */
package app.upload.impl.obj

import app.upload.api.callback.UploadEventListener
import app.upload.util.NetworkStateChecker
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.ss.bduploader.BDObjectInfo
import com.ss.bduploader.BDObjectUploaderListener
import app.ui.dialog.util.MainThreadRunner

class ObjectUploadListener(
    val callback: UploadEventListener,
    val uploader: ObjectUploader
) : BDObjectUploaderListener {

    /**
     * 控制网络状态下的行为
     * @param errorCode Int
     * @param tryCount Int
     * @return Int 有可用网络时返回1，否则返回0
     */
    override fun objectUploadCheckNetState(errorCode: Int, tryCount: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(errorCode, tryCount),
            this,
            null,
            false,
            574
        )
        // A patched result replaces the local network check.
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Returns 1 for any network type other than -1 and 0 for -1, ignoring errorCode and
        // tryCount.
        return if (NetworkStateChecker.getNetworkType(AppConfigDelegate.context) != -1) 1 else 0
    }

    override fun onLog(what: Int, code: Int, info: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(what, code, info), this, null, false, 571)
                .isSupported
        ) return
        // Every SDK log line goes to error level under the ObjectUploader tag, with a null info
        // printed as "null".
        LogDelegator.e(
            "ObjectUploader", String.format(
                "onLog:what:%d,code:%d,info:%s",
                what, code, info
            )
        )
    }

    override fun onNotify(what: Int, parameter: Long, info: BDObjectInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(what, parameter, info), this, null, false, 572)
                .isSupported
        ) return
        // The notifier captures the callback, uploader and parameter now and runs later through
        // MainThreadRunner.
        val notifier =
            ObjectUploadNotifier(what, callback, info, uploader, parameter)
        MainThreadRunner.post(notifier)
    }

}

/*
 * Receives the image uploader SDK's callbacks for one batch: a network check, log lines and
 * progress notifications. Each notification is wrapped in an ImageInfoUploadNotifier with the
 * listener, the URI array and the parameter, then handed to MainThreadRunner.post instead of being
 * handled inline. Every override first lets PatchProxy take over the call.
 */
package app.upload.image

import android.net.Uri
import app.upload.api.callback.UploadEventListener
import app.upload.util.NetworkStateChecker
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.ss.bduploader.BDImageInfo
import com.ss.bduploader.BDImageUploaderListener
import app.ui.dialog.util.MainThreadRunner

class ImageUploadListener(
    val callback: UploadEventListener?,
    val uris: Array<Uri>
) : BDImageUploaderListener {

    /**
     * 控制网络状态下的行为
     * @param errorCode Int
     * @param tryCount Int
     * @return Int 有可用网络时返回1，否则返回0
     */
    override fun imageUploadCheckNetState(errorCode: Int, tryCount: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(errorCode, tryCount),
            this,
            null,
            false,
            600
        )
        // A patched handler's result replaces the local network check.
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Any network type other than -1 counts as connected and yields 1, while -1 yields 0;
        // errorCode and tryCount do not change the answer.
        return if (NetworkStateChecker.getNetworkType(AppConfigDelegate.context) != -1) 1 else 0
    }

    override fun onLog(what: Int, code: Int, info: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(what, code, info), this, null, false, 597)
                .isSupported
        ) return
        // Every SDK log line is written at error level under the ImageUploader tag, for example
        // "onLog:what:3,code:0,info:null" when info is null.
        LogDelegator.e(
            "ImageUploader", String.format(
                "onLog:what:%d,code:%d,info:%s",
                what, code, info
            )
        )
    }

    override fun onNotify(what: Int, parameter: Long, info: BDImageInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(what, parameter, info), this, null, false, 598)
                .isSupported
        ) return
        val notifier =
            ImageInfoUploadNotifier(what, callback, info, uris, parameter)
        MainThreadRunner.post(notifier)
    }
}

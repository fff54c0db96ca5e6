/*
 * Handles every SmartRouter routing error the same way: it opens the "//app_home" route and then
 * logs the exception, ignoring the error type and the request.
 */
package app.floatwindow

import android.content.Intent
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter
import com.bytedance.router.listener.error.ErrorType
import com.bytedance.router.RouterRequest
import com.bytedance.router.listener.RouterErrorListener

object SmartRouterErrorHandler : RouterErrorListener {
    override fun onError(type: ErrorType, request: RouterRequest?, e: Exception?) {
        if (PatchProxy.proxy(arrayOf(type, request, e), null, null, true, 14394).isSupported) return
        // FLAG_ACTIVITY_NEW_TASK lets the route start from a context that is not an activity, and
        // EXCLUDE_FROM_RECENTS keeps the opened task out of the recents list.
        SmartRouter.buildRoute(AppConfigDelegate.getContext(), "//app_home")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).open()
        LogDelegator.e("SmartRouter", "open activity 失败请检查 scheme是否正确 $e")
    }
}

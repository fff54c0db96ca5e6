/*
 * Base dialog request that shows a custom view on the top showable activity and carries optional
 * typed data. It is never persistent, reports a delay of -1, and has empty pause and resume
 * handlers. Its showing state follows the priority type.
 */
package app.window.request

import app.window.manager.PriorityInfo
import dialog.api.DialogRequest
import dialog.core.TopActivityHelper
import mutex.manager.ForegroundTracker
import mutex.manager.MutexDispatcher
import java.lang.ref.WeakReference

abstract class BaseWindowRequest<T> : DialogRequest {

    var viewRef: WeakReference<*>? = null
    var manager: MutexDispatcher = ForegroundTracker.getInstance().dispatcher
    var data: T? = null

    constructor()
    constructor(requestData: T?) {
        data = requestData
    }

    override val isPersistent: Boolean
        get() = false

    override val isShowing: Boolean
        get() = (priority as PriorityInfo).type == PriorityInfo.PRIORITY_PRIMARY

    override val delay: Long
        get() = -1

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun show() {
        val activity = TopActivityHelper.getTopShowableActivity()
        if (activity?.window == null || activity.windowManager == null) {
            return
        }
        val customView = createCustomView(activity)
        // The view is held weakly, so this request does not keep it from being collected.
        viewRef = WeakReference(customView)
        bindData(customView)
    }
}

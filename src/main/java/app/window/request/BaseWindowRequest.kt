package app.window.request

import app.window.manager.PriorityInfo
import dialog.api.DialogRequest
import dialog.core.TopActivityHelper
import mutex.manager.ForegroundTracker
import mutex.manager.MutexDispatcher
import java.lang.ref.WeakReference

abstract class BaseWindowRequest<T> : DialogRequest {

    private var viewRef: WeakReference<*>? = null
    var manager: MutexDispatcher = ForegroundTracker.getInstance().dispatcher
    var data: T? = null

    constructor()
    constructor(requestData: T?) {
        data = requestData
    }

    override fun isPersistent(): Boolean {
        return false
    }

    override fun isShowing(): Boolean {
        // Casts priority to PriorityInfo, so any other Priority type throws ClassCastException;
        // only the primary type counts as showing.
        return (priority as PriorityInfo).type == PriorityInfo.PRIORITY_PRIMARY
    }

    override fun getDelay(): Long {
        return -1
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun show() {
        val activity = TopActivityHelper.getTopShowableActivity()
        // With no showable activity, window or window manager, the request does nothing and no
        // view is created.
        if (activity?.window == null || activity.windowManager == null) {
            return
        }
        val customView = createCustomView(activity)
        // Held weakly so this request does not keep the view alive.
        viewRef = WeakReference(customView)
        bindData(customView)
    }
}

package app.im.value.impl

import android.view.View
import com.zalvolia.android.ecp.model.UserInfo

abstract class ViewRequestTarget<T : View, R>(val view: T) : TargetBinder<R> {
    val attachListener = AttachListener()

    /**
     * Every call adds the listener again; nothing here removes it.
     */
    override fun bind(map: Map<Long, UserInfo>, extractor: ValueExtractor<R>) {
        view.addOnAttachStateChangeListener(attachListener)
    }

    // the request is kept in the view's tag so it can be cleared once the view detaches
    open fun setRequest(request: Request) {
        view.setTag(-1, request)
    }

    inner class AttachListener : View.OnAttachStateChangeListener {
        /**
         * Nothing restarts on reattach, so a cleared request stays cleared.
         */
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            val request = view.getTag(-1) as Request?
            request ?: return
            request.clear()
        }
    }
}

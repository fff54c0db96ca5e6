/*
 * Wraps a Dialog-producing block as a window request. bindData builds the dialog and routes its
 * dismissal through DismissListenerDispatcher to a StackDismissListener, which cancels the
 * request. The dialog is kept weakly for dismiss.
 */
package dialog.impl

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import mutex.manager.ForegroundTracker
import java.lang.ref.WeakReference

/**
 * The constructor passes the fixed data 1 to the base, and bindData ignores its own argument.
 */
open class DialogWindowRequest(realShowBlock: () -> Dialog?) : BaseDialogRequest<Any>(1) {

    private val showBlock = realShowBlock
    @JvmField
    internal val dismissListeners = mutableListOf<DialogInterface.OnDismissListener>()
    internal val dismissDispatcher = DismissListenerDispatcher(this)

    override fun createCustomView(activity: Activity): Any? {
        return null
    }

    override fun bindData(data: Any?) {
        val requestView = showBlock()
        if (requestView != null) {
            val listener = StackDismissListener(this)
            requestView.setOnDismissListener(dismissDispatcher)
            // Each bind replaces the earlier stack listener, so only one stays in the list.
            dismissListeners.removeAll { it is StackDismissListener }
            dismissListeners.add(listener)
            viewRef = WeakReference<Any>(requestView)
        } else {
            // A null dialog cancels the request through the dispatcher instead of showing
            // anything.
            ForegroundTracker.getInstance().dispatcher.cancelRequest(this)
        }
    }

    override fun dismiss() {
        // Because the reference is weak, dismiss does nothing once the dialog has been collected
        // or if it was never bound.
        val requestView = viewRef?.get()
        (requestView as? Dialog)?.dismiss()
    }
}

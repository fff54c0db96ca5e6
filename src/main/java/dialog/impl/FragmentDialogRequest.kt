/*
 * Dialog request for a DialogFragment that is built in bindData and held weakly for dismiss.
 */
package dialog.impl

import android.app.Activity
import androidx.fragment.app.DialogFragment
import dialog.api.DismissListenerFragment
import java.lang.ref.WeakReference

open class FragmentDialogRequest(realShowBlock: () -> DialogFragment) : BaseDialogRequest<Any>(1) {

    private val showBlock = realShowBlock

    override fun createCustomView(activity: Activity): Any? {
        return null
    }

    override fun bindData(data: Any?) {
        val requestView = showBlock()
        // Only DismissListenerFragment instances get a listener that cancels the request on
        // dismissal; other fragments are never cancelled from here.
        if (requestView is DismissListenerFragment) {
            requestView.dismissListener = RequestDismissListener(this)
        }
        viewRef = WeakReference<Any>(requestView)
    }

    override fun dismiss() {
        val requestView = viewRef?.get()
        (requestView as? DialogFragment)?.dismiss()
    }
}

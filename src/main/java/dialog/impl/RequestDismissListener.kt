/*
 * On dismissal, cancels the bound FragmentDialogRequest through the foreground tracker's
 * dispatcher.
 */
package dialog.impl

import android.content.DialogInterface
import mutex.manager.ForegroundTracker

class RequestDismissListener(private val request: FragmentDialogRequest) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        ForegroundTracker.getInstance().dispatcher.cancelRequest(request)
    }
}

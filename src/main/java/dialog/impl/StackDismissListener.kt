/*
 * On dismissal, cancels its DialogWindowRequest through the foreground tracker's dispatcher.
 */
package dialog.impl

import android.content.DialogInterface
import mutex.manager.ForegroundTracker

class StackDismissListener(private val dialogRequest: DialogWindowRequest) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        ForegroundTracker.getInstance().dispatcher.cancelRequest(dialogRequest)
    }
}

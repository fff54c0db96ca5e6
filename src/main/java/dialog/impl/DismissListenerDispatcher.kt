/*
 * Fans one dismiss event out to every listener in the request's dismissListeners, in list order.
 */
package dialog.impl

import android.content.DialogInterface

class DismissListenerDispatcher(private val dialogRequest: DialogWindowRequest) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        dialogRequest.dismissListeners.forEach {
            it.onDismiss(di)
        }
    }
}

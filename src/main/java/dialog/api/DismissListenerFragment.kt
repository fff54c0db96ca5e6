/*
 * DialogFragment that reports its dismissal to one optional listener.
 */
package dialog.api

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

open class DismissListenerFragment : DialogFragment() {
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the superclass dismiss handling; a null listener skips the call.
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }
}

/*
 * Empties the phone number field of the given PhoneInputActivity on click, unless PatchProxy.proxy
 * reports the call as supported, in which case nothing else runs.
 */
package app.login

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.login.PhoneInputActivity

class ClearInputClickListener(private val activity: PhoneInputActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf(activity, v),
                null,
                null,
                true,
                11643
            ).isSupported
        ) {
            return
        }
        activity.inputViewbinding.phoneNumberInput.setText("")
    }
}

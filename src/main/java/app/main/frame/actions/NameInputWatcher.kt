/*
 * Tracks the personal version name field. After each edit, the trimmed text is stored as the
 * activity's versionName, and the clear icon and the create button are shown and enabled only
 * while that name is non-empty.
 */
package app.main.frame.actions

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity

internal class NameInputWatcher(activity: CreatePersonalVersionActivity) : TextWatcher {

    private val activity = activity

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, null, false, 11914).isSupported) {
            return
        }
        var temp = s.toString()
        // Because the text is trimmed, whitespace-only input such as "   " counts as empty, which
        // hides the clear icon and disables create.
        activity.versionName = temp.trim()
        if (TextUtils.isEmpty(activity.versionName)) {
            activity.viewBinding.ivClearText.visibility = View.GONE
            activity.viewBinding.tvCreate.isEnabled = false
        } else {
            activity.viewBinding.ivClearText.visibility = View.VISIBLE
            activity.viewBinding.tvCreate.isEnabled = true
        }
    }
}

/*
 * Shows the observed cover image key in the edit activity's avatar view each time it changes,
 * passing a null key straight to setImageURI.
 */
package app.classmanagement

import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity

class CoverImageObserver(private val activity: EditClassInfoActivity) : Observer<String?> {
    override fun onChanged(imageKey: String?) {
        if (PatchProxy.proxy(arrayOf(activity, imageKey), null, null, true, 4261).isSupported) return
        activity.viewBinding.ivAvatar.setImageURI(imageKey)
    }
}

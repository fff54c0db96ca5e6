package app.permission

import androidx.activity.result.ActivityResultCallback
import app.animation.toJsonSafe
import app.store.extendLog
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment
import com.dallaren.android.eb.store.api.LocalStoreDelegator

class PermissionResultCallback(private val fragment: EachPermissionFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (PatchProxy.proxy(arrayOf(fragment, result), null, null, true, 835).isSupported) {
            return
        }
        // An empty result map means the request was cancelled and counts as not granted.
        if (result.isNotEmpty() && result.all { it.value }) {
            fragment.successCallback?.invoke()
        } else {
            // On a denial with results, the permissions are stored as never-ask when not every one shows a
            // rationale. The fail callback runs either way, and permissions!! throws if null.
            if (result.isNotEmpty() && !PermissionChecker.noRationaleNeeded(
                    fragment.requireActivity(),
                    *fragment.permissions!!
                )
            ) {
                // Remember the permissions the system will no longer ask for
                LocalStoreDelegator.extendLog("never_ask_permissions", fragment.permissions.toJsonSafe(), true)
            }
            fragment.failCallback?.invoke()
        }
    }
}

package app.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.bytedance.hotfix.PatchProxy

object PermissionChecker {

    // True only when there are permissions and every one of them should show a rationale
    fun noRationaleNeeded(activity: Activity, vararg permissions: String): Boolean {
        val result = PatchProxy.proxy(arrayOf(activity, permissions), this, null, false, 858)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // An empty vararg yields false rather than the vacuous true that all() would give.
        return permissions.takeIf { it.isNotEmpty() }
                    ?.all { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                ?: false
    }
}

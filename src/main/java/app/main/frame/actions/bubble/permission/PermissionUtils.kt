package app.main.frame.actions.bubble.permission

import android.app.Activity
import android.provider.Settings

/**
 * Whether the app may show the float window above other apps.
 */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(activity: Activity): Boolean = Settings.canDrawOverlays(activity)
}

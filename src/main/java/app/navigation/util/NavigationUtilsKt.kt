/*
 * Reports the bar as visible when UiUtils.isFloatWindowGranted returns true for the context,
 * unless PatchProxy supplies a result.
 */
package app.navigation.util

import android.content.Context
import app.animation.UiUtils
import com.bytedance.hotfix.PatchProxy

fun isBarVisible(context: Context): Boolean {
    val patch = PatchProxy.proxy(arrayOf(context), null, null, true, 12278)
    if (patch.isSupported) {
        return patch.result as Boolean
    }
    return UiUtils.isFloatWindowGranted(context)
}

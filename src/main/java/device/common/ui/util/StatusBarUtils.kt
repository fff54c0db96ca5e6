package device.common.ui.util

import android.content.Context

object StatusBarUtils {
    /** The system status bar height in pixels, 0 when the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

package app.statusbar

import android.app.Activity
import android.content.Context
import android.view.View
import com.zalvolia.android.ecp.ui.screen.ScreenUtils

object StatusBarCompat {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)

    /** Dark status bar icons: the vendor modes where the system has them, else the light-bar flag. */
    @JvmStatic
    fun setDarkStatusBarIcons(activity: Activity) {
        if (StatusBarUtil.setMiuiDarkStatusBar(activity, true) || StatusBarUtil.setMeizuDarkStatusBar(activity, true)) return
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

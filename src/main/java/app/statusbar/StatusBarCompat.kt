package app.statusbar

import android.content.Context
import com.zalvolia.android.ecp.ui.screen.ScreenUtils

object StatusBarCompat {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)
}

package app.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import device.common.ui.util.StatusBarUtils

/**
 * Status bar colour and icon modes. The vendor dark-icon modes (MIUI, Flyme) go through their
 * window extras, which exist only on those systems; elsewhere they report false.
 */
object StatusBarUtil {
    @JvmStatic
    fun setMiuiDarkStatusBar(activity: Activity, dark: Boolean): Boolean = try {
        val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
        val flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
        activity.window.javaClass.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            .invoke(activity.window, if (dark) flag else 0, flag)
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun setMeizuDarkStatusBar(activity: Activity, dark: Boolean): Boolean = try {
        val params = activity.window.attributes
        val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
        val flags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
        darkFlag.isAccessible = true
        flags.isAccessible = true
        val bit = darkFlag.getInt(null)
        val value = flags.getInt(params)
        flags.setInt(params, if (dark) value or bit else value and bit.inv())
        activity.window.attributes = params
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun setStatusBarBackgroundColor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /** Lets the content draw under a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Puts [view] below the status bar: its top margin is the bar's height plus [extra] pixels. */
    @JvmStatic
    fun applyStatusBarMargin(view: View, extra: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = StatusBarUtils.getStatusBarHeight(view.context) + extra
        view.layoutParams = params
    }
}

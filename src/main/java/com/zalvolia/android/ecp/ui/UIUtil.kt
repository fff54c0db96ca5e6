/*
 * Supplies app-wide screen metrics, a tablet flag and a rounded-corner helper for views, all read
 * from the application context. The sizes and the flag are computed once, on first read, and then
 * cached. Height is always the longer side and width the shorter. clipToRoundRect installs an
 * outline provider and turns on outline clipping, so the view draws with rounded corners.
 */
package com.zalvolia.android.ecp.ui

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.screen.ScreenUtils

object UIUtil {
    /**
     * A 1080x2400 screen gives 2400 here and 1080 for screenWidth, whichever way the device is
     * held at first read.
     */
    val screenHeight by lazy {
        AppConfigDelegate.getContext().let { context ->
            ScreenUtils.getScreenHeight(context).coerceAtLeast(ScreenUtils.getScreenWidth(context))
        }
    }
    val screenWidth by lazy {
        AppConfigDelegate.getContext().let { context ->
            ScreenUtils.getScreenWidth(context).coerceAtMost(ScreenUtils.getScreenHeight(context))
        }
    }
    val isPad by lazy {
        isPadDevice(AppConfigDelegate.getContext())
    }

    // The screen type resource differs per device configuration
    private fun isPadDevice(context: Context): Boolean {
        return context.resources.getString(R.string.screen_type) == "pad"
    }

    private class RoundRectOutlineProvider(val radius: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }

    fun clipToRoundRect(view: View?, radius: Int) {
        if (view != null) {
            view.outlineProvider = RoundRectOutlineProvider(radius)
            view.clipToOutline = true
        }
    }
}

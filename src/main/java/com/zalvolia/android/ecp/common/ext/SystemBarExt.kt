package com.zalvolia.android.ecp.common.ext

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * Lets the activity draw behind a transparent status bar.
 */
fun setDrawsSystemBarBackgrounds(activity: Activity) {
    val window = activity.window ?: return
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
}

/*
 * Makes an activity's window draw its own status bar background in a transparent color and lay its
 * content out under that bar.
 */
package com.zalvolia.android.ecp.common.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Lets the activity draw behind a transparent status bar.
 */
fun setDrawsSystemBarBackgrounds(activity: Activity) {
    // An activity without a window is left unchanged.
    val window = activity.window ?: return
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

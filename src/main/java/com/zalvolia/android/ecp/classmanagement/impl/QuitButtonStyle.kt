/*
 * Gives the quit confirmation's quit button the white_right_bottom_r16 background and
 * ecp_common_danger_7 text color.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.R

import app.dialog.ButtonStyle

class QuitButtonStyle : ButtonStyle() {

    override fun getBackgroundResId(): Int {
        return R.drawable.white_right_bottom_r16
    }

    override fun getTextColorResId(): Int {
        return R.color.ecp_common_danger_7
    }
}

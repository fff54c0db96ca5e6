/*
 * Makes a span of text open the user card for its uid when tapped, drawn in the at color without
 * an underline.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi

class UserClickSpan(private val uid: Long) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A uid of zero or below makes the tap do nothing.
        if (uid > 0) {
            IMApi.IMApiHelper.launchUserCard(uid)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = IMApi.IMApiHelper.getColorCompat(R.color.at_bg_color)
        ds.isUnderlineText = false
    }
}

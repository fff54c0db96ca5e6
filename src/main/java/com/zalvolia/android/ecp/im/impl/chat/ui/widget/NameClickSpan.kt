/*
 * Makes a text range clickable by running the given lambda on tap. It draws the range in the
 * emoji-reply text colour without an underline, instead of the default link style.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi

class NameClickSpan(private val click: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (PatchProxy.proxy(arrayOf<Any>(widget), this, null, false, 9208).isSupported) {
            return
        }
        click()
    }

    override fun updateDrawState(ds: TextPaint) {
        if (PatchProxy.proxy(arrayOf<Any>(ds), this, null, false, 9209).isSupported) {
            return
        }
        // Called first so the default link styling is applied, then its colour and underline are
        // overridden.
        super.updateDrawState(ds)
        ds.color = IMApi.IMApiHelper.getColorCompat(R.color.im_chat_emoji_reply_text_color)
        ds.isUnderlineText = false
    }
}

/*
 * Lays out one chip per emoji reply in rows that wrap onto new lines, with a divider drawable
 * between chips. init rebuilds every chip from a list of ChatEmojiReplyItem, so calling it again
 * replaces the chips rather than adding to them.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import app.chat.emoji.ChatEmojiReplyItem

class ChatEmojiReplyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        // 横向排列
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START

        dividerDrawable = IMApi.getDrawableById(R.drawable.chat_emoji_reply_divider)
        // The divider is drawn only between neighbouring chips, not before the first or after the
        // last, so the drawable's size sets the gap between chips.
        showDivider = SHOW_DIVIDER_MIDDLE
    }

    fun init(list: List<ChatEmojiReplyItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 9165).isSupported) {
            return
        }
        // Clearing first keeps repeated calls from stacking duplicate chips; an empty list leaves
        // the layout empty.
        removeAllViews()
        for (item in list) {
            val emojiView = EmojiReplyView(context)
            emojiView.value = item
            addView(emojiView)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Renders mention and emoji spans into SpannableStrings for display. renderAt picks one of three
 * highlight styles: one for the current user, one when read states were supplied, and a plain
 * colour otherwise. It also adds a click span that holds the user id. renderEmotion swaps an emoji
 * key for an image sized to a scaled height, falling back to the key text.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import app.im.emoji.click.EmojiManager
import app.emoji.span.EmojiImageSpan
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.ui.getScale

class SpanRendererImpl(
    private val atHighlight: Boolean = true,  // 是否高亮展示 at 用户的字
    private val atUidReadMap: Map<Long, Boolean>? = null // at 用户是否已读 key: atUserId, value: 是否已读
) : SpanRenderer {
    override fun renderAt(span: AtSpan): SpannableString {
        val originString = SpannableString(span.content)
        // With atHighlight false, the content is returned unstyled and not clickable.
        if (atHighlight) {
            // userId is a string, so the self check compares it against the decimal text of the
            // self id.
            val foregroundColor: CharacterStyle = if (span.userId == UserCenter.getSelfUserId().toString()) {
                RoundBackgroundColorSpan(
                    IMApi.IMApiHelper.getColorCompat(R.color.at_bg_color),
                    Color.WHITE,
                    (getScale() * 20 * AppConfigDelegate.getContext().resources.displayMetrics.density + 0.5f).toInt(),
                    (getScale() * 4 * AppConfigDelegate.getContext().resources.displayMetrics.density + 0.5f).toInt()
                )
            } else if (atUidReadMap != null && span.userId != "0") {
                ReadStateTextSpan(
                    IMApi.IMApiHelper.getColorCompat(R.color.at_bg_color),
                    IMApi.IMApiHelper.getColorCompat(R.color.im_read_state_circle_bg),
                    IMApi.IMApiHelper.getColorCompat(R.color.im_unread_state_circle_bg),
                    atUidReadMap[span.userId.toLongOrNull() ?: 0L] == true
                )
            } else {
                ForegroundColorSpan(
                    IMApi.IMApiHelper.getColorCompat(R.color.at_text_color)
                )
            }
            // end is inclusive, so end + 1 is the exclusive bound; start and end must lie inside
            // content or setSpan throws.
            originString.setSpan(foregroundColor, span.start, span.end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            originString.setSpan(
                UserClickSpan(span.userId.toLongOrNull() ?: 0L),
                span.start,
                span.end + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return originString
    }

    override fun renderEmotion(span: EmotionSpan): SpannableString {
        val starString = SpannableString(span.key)

        val emojiId = EmojiManager.getEmojiResId(span.key) ?: 0
        // Keys with no known emoji, or with a resource id of 0 or less, are shown as their own
        // text.
        if (emojiId <= 0) return starString

        val emojiHeight = (getScale() * 18 * AppConfigDelegate.getContext().resources.displayMetrics.density + 0.5f).toInt()
        val icon = IMApi.IMApiHelper.getDrawableById(emojiId)
        // The width keeps the drawable's aspect ratio at the scaled height: a 64x48 icon at height
        // 54 becomes 72 wide.
        icon.setBounds(
            0,
            0,
            ((icon.intrinsicWidth.toFloat() / icon.intrinsicHeight) * emojiHeight + 0.5f).toInt(),
            emojiHeight
        )
        starString.setSpan(
            EmojiImageSpan(icon),
            0,
            starString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return starString
    }
}

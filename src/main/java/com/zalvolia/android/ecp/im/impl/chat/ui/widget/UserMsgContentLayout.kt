/*
 * Renders the body of a user's chat message bubble. init either swaps the message area for a
 * recalled-message notice, or shows it with an optional quoted-reference header and an optional
 * emoji-reaction footer. The message's own content view is supplied separately through
 * setContentView into a container whose maximum width init sets from the item. The two private
 * extensions cap widths at the bubble width minus a fixed dp margin scaled by getScale. One sets a
 * TextView's maxWidth; the other sets a ConstraintLayout child's match-constraint max width.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.ui.getScale
import text.link.span.LinkTouchMethod
import app.im.ui.binding.UserMsgContentBinding

class UserMsgContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * layout as soon as it is constructed.
     */
    private val binding =
        UserMsgContentBinding.inflate(LayoutInflater.from(context), this, true)

    var onItemClick: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    fun init(userMsgItem: UserMsgItem<*>) {
        IMApi.IMApiHelper.setMaxWidthForItem(binding.clContent, userMsgItem)

        // A recalled item returns before the header and footer code, so their visibility is not
        // changed on this path.
        if (userMsgItem.isRecalled) {
            binding.clMsg.visibility = View.GONE
            binding.tvMsgRecalled.visibility = View.VISIBLE
            val pair = MessageParser.getRecalledText(userMsgItem.message)
            binding.tvMsgRecalled.text = pair.first
            // The link touch method is only installed when the parser reports true in the pair's
            // second value.
            if (pair.second) {
                binding.tvMsgRecalled.movementMethod = LinkTouchMethod.instance
            }

            return
        }

        // Visibility is set in both directions so that a later init call on the same layout
        // overrides the state left by an earlier one.
        binding.clMsg.visibility = View.VISIBLE
        binding.tvMsgRecalled.visibility = View.GONE

        if (userMsgItem.hasHeader) {
            binding.gpReference.visibility = View.VISIBLE
            binding.tvReference.setMaxWidthRefMsg(userMsgItem)
            val title = IMApi.IMApiHelper.getFormattedString(
                R.string.im_reference_msg_title,
                userMsgItem.quoteId
            )

            // The formatted title comes first and the message text is appended after it in the
            // same builder.
            val spanString = SpannableStringBuilder(title)
            spanString.append(userMsgItem.text)
            binding.tvReference.text = spanString
        } else {
            binding.gpReference.visibility = View.GONE
        }

        if (userMsgItem.hasFooter) {
            binding.emojiReplyLayout.visibility = View.VISIBLE
            // emoji最大宽度 = 最大气泡宽度 - 24dp
            binding.emojiReplyLayout.setMaxWidthRefMsg(userMsgItem)
            binding.emojiReplyLayout.init(userMsgItem.reactions)
        } else {
            binding.emojiReplyLayout.visibility = View.GONE
        }
    }

    fun setContentView(view: View) {
        binding.clContent.addView(view)
    }
}

// Limits the quoted text to the bubble width minus 30dp.
private fun TextView.setMaxWidthRefMsg(userMsgItem: UserMsgItem<*>) {
    val maxBubbleWidth = IMApi.IMApiHelper.getMaxBubbleWidth(userMsgItem)
    val scale = getScale()
    val density = AppConfigDelegate.application.resources.displayMetrics.density
    // The dp margin is rounded to pixels by adding 0.5 before truncating. For example, with
    // density 3 and scale 1, 3 × 30 × 1 + 0.5 = 90.5 truncates to 90 px, so an 800 px bubble gives
    // a maxWidth of 710.
    maxWidth = maxBubbleWidth - (density * 30 * scale + 0.5f).toInt()
}

// Limits the view to the bubble width minus 24dp when it sits in a ConstraintLayout.
private fun ViewGroup.setMaxWidthRefMsg(userMsgItem: UserMsgItem<*>) {
    val params = layoutParams
    // If the parent is not a ConstraintLayout, the width is left unchanged.
    if (params is ConstraintLayout.LayoutParams) {
        val maxBubbleWidth = IMApi.IMApiHelper.getMaxBubbleWidth(userMsgItem)
        val scale = getScale()
        val density = AppConfigDelegate.application.resources.displayMetrics.density
        // With density 2 and scale 1.2, 2 × 24 × 1.2 + 0.5 = 58.1 truncates to 58 px, which is
        // subtracted from the bubble width.
        params.matchConstraintMaxWidth = maxBubbleWidth - (density * 24 * scale + 0.5f).toInt()
    }
}

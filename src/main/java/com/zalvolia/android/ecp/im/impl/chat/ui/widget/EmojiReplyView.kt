/*
 * Shows one emoji reaction as a chip: its emoji image, a background chosen by isSelfMsg, and the
 * names of the people who reacted, shown through EmojiReplyNamesTextView. Assigning value redraws
 * the chip and rewires the emoji's click. A click passes the item's message, conversation and
 * emoji text to MessageHandler.replyWithEmojiOrRecall.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.message.MessageHandler
import app.chat.emoji.ChatEmojiReplyItem
import app.im.ui.binding.ChatEmojiReplyBinding

class EmojiReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ChatEmojiReplyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    var value: ChatEmojiReplyItem? = null
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(value),
                    this, changeQuickRedirect, false, 9220,
                ).isSupported
            ) return
            field = value
            // A null item is stored, but the previous background, image, names and click listener
            // stay in place.
            value ?: return
            binding.root.setBackgroundResource(if (value.isSelfMsg) {
                R.drawable.bg_chat_emoji_reply_self
            } else {
                R.drawable.bg_chat_emoji_reply_others
            })
            binding.ivEmoji.setImageResource(value.emojiRes)
            binding.tvNames.setNames(value.names)
            // The listener captures this item, so after value is later set to null a tap still
            // acts on the last non-null item.
            binding.ivEmoji.setOnClickListener { view ->
                if (PatchProxy.proxy(
                        arrayOf<Any?>(value, view),
                        null, changeQuickRedirect, true, 9221,
                    ).isSupported
                ) return@setOnClickListener
                MessageHandler.replyWithEmojiOrRecall(value.message, value.conversation, value.emojiText)
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

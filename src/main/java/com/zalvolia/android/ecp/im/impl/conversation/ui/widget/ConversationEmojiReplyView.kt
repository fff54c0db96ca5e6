/*
 * Shows up to four emoji reactions in the fixed slots of one inflated layout. Callers pass the
 * whole list to init, which first sets which slots are visible from the list size and then fills
 * each shown slot through bind.
 */
package com.zalvolia.android.ecp.im.impl.conversation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.im.ui.binding.ConversationEmojiReplyItemBinding
import app.im.ui.binding.EmojiReplyBinding
import com.zalvolia.android.ecp.im.impl.conversation.model.ConversationEmojiReplyItem

class ConversationEmojiReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EmojiReplyBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bind(item: ConversationEmojiReplyItem, bindingItem: ConversationEmojiReplyItemBinding) {
        bindingItem.ivEmoji.setImageResource(item.emojiRes)
        // A count of 0 or 1 hides the number so only the icon shows, while a count of 3 shows the
        // text "3".
        bindingItem.tvCount.visibility = if (item.count <= 1) GONE else VISIBLE
        if (item.count > 1) {
            bindingItem.tvCount.text = item.count.toString()
        }
    }

    fun init(list: List<ConversationEmojiReplyItem>) {
        val size = list.size
        // Visibility depends only on the list size, so a two-item list shows emoji1 and emoji2 and
        // hides the rest, and hidden slots keep their old content.
        binding.emojiMore.rootLayout.visibility = if (size >= 4) VISIBLE else GONE
        binding.emoji3.rootLayout.visibility = if (size >= 3) VISIBLE else GONE
        binding.emoji2.rootLayout.visibility = if (size >= 2) VISIBLE else GONE
        binding.emoji1.rootLayout.visibility = if (size >= 1) VISIBLE else GONE
        // Items past index 3 match no branch, so they are never shown.
        list.forEachIndexed { index, item ->
            when (index) {
                0 -> bind(item, binding.emoji1)
                1 -> bind(item, binding.emoji2)
                2 -> bind(item, binding.emoji3)
                3 -> bind(item, binding.emojiMore)
            }
        }
    }
}

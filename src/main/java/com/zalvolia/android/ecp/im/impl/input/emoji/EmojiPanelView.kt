/*
 * Shows a seven-column grid of emoji and a delete button, and forwards taps to one
 * EmojiSelectListener supplied by the host. Construction inflates the layout and builds the
 * adapter over emojiList first, then fills that list from EmojiManager, so the adapter already
 * exists when it is notified. Emoji taps pass through the nested EmojiClickListener to the host
 * listener. Delete taps reach the host only while it has activated the button through
 * setBtActivatedState.
 */
package com.zalvolia.android.ecp.im.impl.input.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.im.ui.binding.EmojiPanelBinding
import app.im.emoji.click.EmojiAdapter
import app.im.emoji.click.EmojiManager
import app.im.emoji.click.EmojiSelectListener
import app.emoji.span.EmojiEntry
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R

class EmojiPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewEmojiPanelBinding: EmojiPanelBinding

    companion object {
        private const val EMOJI_COLUMNS = 7
    }

    private var emojiPanelAdapter: EmojiAdapter? = null
    /**
     * Set by the host; taps that arrive before setEmojiClickListener, or after it is cleared with
     * null, are dropped.
     */
    private var onEmojiClickListener: EmojiSelectListener? = null
    private val emojiList = mutableListOf<EmojiEntry>()

    init {
        initView()
        initData()
    }

    private fun initData() {
        emojiList.run {
            addAll(EmojiManager.getEmojiList())
        }
        emojiPanelAdapter?.notifyItemRangeChanged(0, emojiPanelAdapter?.itemCount?:0)
    }

    private fun initView() {
        val viewRoot = inflate(context, R.layout.view_emoji_panel, this)
        val binding = EmojiPanelBinding.bind(viewRoot)
        binding.emojiRecyclerView.apply {
            layoutManager = GridLayoutManager(context, EMOJI_COLUMNS)
            addItemDecoration(
                EmojiSpacingDecoration()
            )
            emojiPanelAdapter = EmojiAdapter(emojiList, object : EmojiClickListener {
                override fun onEmojiSelected(emoji: EmojiEntry) {
                    onEmojiClickListener?.onEmojiClick(emoji)
                }
            })
            adapter = emojiPanelAdapter
            // With no item animator, the full rebinds from updateLruEmojiList happen without
            // change animations.
            itemAnimator = null
        }

        binding.deleteButtonLayout.setOnClickListener {
            // The delete button works only while activated; setBtActivatedState toggles this and
            // shows deleteBackground while the button is inactive.
            if (it.isActivated) {
                onEmojiClickListener?.onEmojiDelete()
            }
        }

        viewEmojiPanelBinding = binding
    }

    fun setBtActivatedState(isActivated: Boolean) {
        viewEmojiPanelBinding.deleteButtonLayout.isActivated = isActivated
        viewEmojiPanelBinding.deleteBackground.isVisible = !isActivated
    }

    fun setEmojiClickListener(onEmojiClickListener: EmojiSelectListener?) {
        this.onEmojiClickListener = onEmojiClickListener
    }

    fun updateLruEmojiList() {
        emojiPanelAdapter?.let { adapter ->
            val lruEmojiList = EmojiManager.getRecentEmojiNames()
            LogDelegator.d("EmojiPanelAdapter", "updateLruEmoji - $lruEmojiList")
            // The fetched names are only logged and checked for emptiness; a non-empty result
            // rebinds the whole grid, and an empty one leaves it as it is.
            if (lruEmojiList.isNotEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    interface EmojiClickListener {
        fun onEmojiSelected(emoji: EmojiEntry)
    }
}

/*
 * Feeds a grid RecyclerView with an emoji panel. The panel has a header, then an optional block of
 * recently used emojis with a second header, then the full emoji list, then a footer. Item count,
 * view types and bind positions all derive from that same layout. They read the recent names from
 * EmojiManager on every call rather than caching them. Headers span the whole grid row while emoji
 * cells and the footer take one span. Clicking a cell first records it as recent through
 * EmojiManager and then forwards it to the listener. Most methods first ask PatchProxy and return
 * its result when it reports isSupported.
 */
package app.im.emoji.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoji.span.EmojiEntry
import app.im.ui.binding.EmojiBottomBinding
import app.im.ui.binding.EmojiTextBinding
import app.im.ui.binding.EmojiViewBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.input.emoji.EmojiPanelView

class EmojiAdapter(
    val emojis: List<EmojiEntry>,
    @JvmField val listener: EmojiPanelView.EmojiClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * TYPE_HEADER_ALL marks an emoji cell in the full-list section and, like TYPE_ITEM, is created
     * as an EmojiItemViewHolder.
     */
    private val TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private val TYPE_HEADER_ALL = 2
    private val TYPE_FOOTER = 3

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10142)
        if (result.isSupported) {
            return result.result as Int
        }
        // One header and one footer are always present; R recent names add R cells and a second
        // header. Example: 100 emojis and 3 recent names give 100 + 2 + 4 = 106 rows.
        return emojis.size + 2 + (if (EmojiManager.isRecentEmpty()) 0 else EmojiManager.getRecentEmojiNames().size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, null, false, 10139)
        if (result.isSupported) {
            return result.result as Int
        }
        // The last row is always the footer. With 3 recent names and 100 emojis: 0 is the header,
        // 1..3 are recent cells, 4 is the second header, 5..104 are full-list cells, and 105 is
        // the footer.
        return if (position == itemCount -1) {
            TYPE_FOOTER
        } else if (EmojiManager.isRecentEmpty()) {
            // no recent emojis: a single header, then all emojis
            if (position == 0) TYPE_HEADER else TYPE_HEADER_ALL
        } else {
            val realRecentSize = EmojiManager.getRecentEmojiNames().size
            if (position == 0 || position == realRecentSize + 1) TYPE_HEADER
            else if (position in 1..realRecentSize) TYPE_ITEM
            else TYPE_HEADER_ALL
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (PatchProxy.proxy(arrayOf<Any>(recyclerView), this, null, false, 10138).isSupported) {
            return
        }
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Headers take the full span count so each sits on its own grid row; emoji cells and
            // the footer take one span. This lookup is only installed when the RecyclerView uses a
            // GridLayoutManager.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, null, false, 10137)
                    if (result.isSupported) {
                        return result.result as Int
                    }
                    return when (getItemViewType(position)) {
                        TYPE_ITEM, TYPE_HEADER_ALL, TYPE_FOOTER -> 1
                        else -> layoutManager.spanCount
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, position), this, null, false, 10141).isSupported) {
            return
        }
        // The cast relies on onCreateViewHolder building only EmojiViewHolder subclasses.
        val viewHolder: EmojiViewHolder = holder as EmojiAdapter.EmojiViewHolder
        when (viewHolder) {
            is HeaderViewHolder -> viewHolder.bind(position)
            is EmojiItemViewHolder -> {
                if (EmojiManager.isRecentEmpty()) {
                    // Without recents the full list starts at position 1, right after the single
                    // header.
                    viewHolder.bindEmoji(emojis[position - 1])
                } else {
                    val recentNames = EmojiManager.getRecentEmojiNames()
                    val result: PatchProxyResult =
                        PatchProxy.proxy(arrayOf<Any?>(recentNames), EmojiManager, null, false, 10120)
                    val recentEmojis: List<EmojiEntry> = if (result.isSupported) {
                        result.result as List<EmojiEntry>
                    } else {
                        // Recent names with no entry in emojisByName are dropped here, so
                        // realRecentSize counts only names that resolved to an entry.
                        recentNames.mapNotNull { EmojiManager.emojisByName[it] }
                    }
                    // Positions after the recent block skip both headers and the recent cells.
                    // With 3 recents, position 5 maps to emojis[5 - 2 - 3] = emojis[0], while
                    // position 1 maps to recentEmojis[0].
                    val realRecentSize = recentEmojis.size
                    // has recent
                    if (position > realRecentSize) {
                        // all emojis
                        viewHolder.bindEmoji(emojis[position - 1 - 1 - realRecentSize])
                    } else {
                        viewHolder.bindEmoji(recentEmojis[position - 1])
                    }
                }
            }
            is FooterViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, null, false, 10143)
        if (result.isSupported) {
            return result.result as EmojiViewHolder
        }
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(EmojiTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_FOOTER -> FooterViewHolder(EmojiBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> EmojiItemViewHolder(
                EmojiViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    sealed class EmojiViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    inner class EmojiItemViewHolder(val binding: EmojiViewBinding) : EmojiViewHolder(binding.root) {
        fun bindEmoji(emoji: EmojiEntry) {
            if (PatchProxy.proxy(arrayOf<Any>(emoji), this, null, false, 10134).isSupported) {
                return
            }
            // height holds the drawable identifier that EmojiManager.loadEmojis resolved from this
            // emoji's code.
            binding.emojiImage.setImageResource(emoji.height)
            // A new listener is set on each bind so a recycled view reports the emoji it currently
            // shows.
            binding.root.setOnClickListener(EmojiItemClickListener(emoji))
        }
    }

    inner class EmojiItemClickListener(private val emoji: EmojiEntry) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The stored recent list is updated before the listener is notified of the selection.
            EmojiManager.addRecentEmoji(emoji)
            listener.onEmojiSelected(emoji)
        }
    }

    inner class FooterViewHolder(binding: EmojiBottomBinding) : EmojiViewHolder(binding.rootLayout)

    inner class HeaderViewHolder(val binding: EmojiTextBinding) : EmojiViewHolder(binding.rootView) {
        fun bind(position: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(position), this, null, false, 10136).isSupported) {
                return
            }
            // With no recents the only header shows the all-emojis text. Otherwise position 0 is
            // the recent-usage header, and the other header at position R + 1 shows the all-emojis
            // text.
            binding.textView.text =
                if (EmojiManager.isRecentEmpty()) {
                IMApi.IMApiHelper.getApplication().getText(R.string.im_all)
                } else {
                if (position == 0) IMApi.IMApiHelper.getApplication().getText(R.string.im_recent_usage)
                else IMApi.IMApiHelper.getApplication().getText(R.string.im_all)
            }
        }
    }
}

/*
 * Builds a vertical row for one group search result and forwards taps on it. The constructors
 * inflate SearchGroupItemBinding into this layout. setItem then fills the title, subtitle, time
 * and avatar from a MatchItem, and clickListener wires the whole row to the caller's listener.
 * Each public method first calls PatchProxy and returns early when that call reports isSupported.
 */
package com.zalvolia.android.ecp.search.impl.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import search.ui.binding.SearchGroupItemBinding
import app.animation.UiUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.ui.ExDateUtil

class SearchGroupItemView : LinearLayout {
    private val binding: SearchGroupItemBinding

    private var keyWord: String? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val layoutInflater = LayoutInflater.from(context)
        binding = SearchGroupItemBinding.inflate(layoutInflater, this, true)
        orientation = VERTICAL
    }

    fun clickListener(listener: OnClickListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 14181).isSupported) {
            return
        }
        // Taps on the whole row go through UiUtils.setDebouncedClick; with a null listener the
        // handler is still set but does nothing.
        UiUtils.setDebouncedClick(binding.root) { v ->
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 14180).isSupported) {
                return@setDebouncedClick
            }
            if (listener != null) {
                listener.onClick(v)
            }
        }
    }

    @SuppressLint("ResourceType")
    fun setItem(item: MatchItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 14182).isSupported) {
            return
        }
        binding.apply {
            IMApi.IMApiHelper.highlightMatchText(
                titleTv, item.title
            )
            // Inside let, content is non-null, so only the empty check matters. Null stays null,
            // an empty string passes through with no label, and "abc" becomes the label followed
            // by "abc".
            IMApi.IMApiHelper.highlightMatchText(subtitle, item.content?.let { content ->
                if (content.isNullOrEmpty()) {
                   return@let content
                }
                "包含：$content"
            })
            // updateTime is multiplied by 1000 before getShowDate formats it, e.g. 1700 becomes
            // 1700000.
            tipsTextView.text = ExDateUtil.getShowDate(item.updateTime * 1000)
            // The group drawable is shown both while loading and when loading fails.
            avatarImageView.loadImgFromNet(
                item.iconURL,
                placeHolder = R.drawable.search_default_group,
                errorHolder = R.drawable.search_default_group
            )
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun setKeyWord(keyWord: String?) {
        this.keyWord = keyWord
    }
}

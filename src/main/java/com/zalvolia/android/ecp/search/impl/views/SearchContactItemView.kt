/*
 * Shows one contact search match: title and content go through
 * IMApi.IMApiHelper.highlightMatchText, and the avatar loads from matchItem.iconURL with the
 * default user drawable used both while loading and on error. The binding is inflated and attached
 * in the three-argument constructor, which the other two delegate to. As a result, setItem and
 * clickListener can be called right after construction.
 */
package com.zalvolia.android.ecp.search.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.animation.setDebouncedClick
import search.ui.binding.SearchContactItemBinding
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.MatchItem

class SearchContactItemView : LinearLayout {

    private var binding: SearchContactItemBinding
    private var keyWord: String? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : 
        super(context, attrs, defStyleAttr) {
        binding = SearchContactItemBinding.inflate(LayoutInflater.from(context), this, true)
        this.orientation = LinearLayout.VERTICAL
    }

    /**
     * A null listener still installs a debounced handler, which then does nothing when tapped.
     */
    fun clickListener(listener: OnClickListener?) {
        binding.root.setDebouncedClick {
            listener?.onClick(it)
        }
    }

    fun setItem(matchItem: MatchItem) {
        binding.run {
            IMApi.IMApiHelper.highlightMatchText(titleTv, matchItem.title)
            IMApi.IMApiHelper.highlightMatchText(subtitle, matchItem.content)
            avatarImageView.loadImgFromNet(
                url = matchItem.iconURL, placeHolder = R.drawable.search_default_user,
                errorHolder = R.drawable.search_default_user
            )
        }
    }

    fun setKeyWord(keyWord: String?) {
        this.keyWord = keyWord
    }
}

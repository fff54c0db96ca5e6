/*
 * Epoxy model for one section of a combined search page. bind titles the section by searchType,
 * shows up to three MatchItem rows as child views, and shows a "more" link only when exactly four
 * items are supplied. Each row type follows searchType and gets a ModelItemClickListener variant
 * built from this model and the item. The more link reports searchType through onIndexChanged. The
 * holder's binding is created in bindView, so bind relies on Epoxy calling bindView first.
 */
package com.zalvolia.android.ecp.search.impl.views

import android.view.View
import android.widget.LinearLayout
import app.animation.setDebouncedClick
import app.animation.setInvisible
import search.ui.binding.SearchGroupContainerViewBinding
import app.search.contact.ModelItemClickListener
import app.search.contact.ModelItemClickListenerDirect
import app.search.contact.ModelItemClickListenerReversed
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchType

abstract class SearchGroupContainerModel :
    EpoxyModelWithHolder<SearchGroupContainerModel.SearchGroupContainerViewHolder>() {

    /**
     * At most three items are shown; a list of exactly four also switches on the more link.
     */
    @JvmField
    var dataList: List<@JvmWildcard MatchItem>? = null

    @JvmField
    var searchType: Int? = null

    @JvmField
    var onItemClick: Function1<@JvmWildcard MatchItem, Unit>? = null

    /**
     * Receives the section's searchType when more is tapped; a null searchType means no call.
     */
    @JvmField
    var onIndexChanged: Function1<@JvmWildcard Int, Unit>? = null

    @JvmField
    var keyWord: String? = null

    override fun bind(holder: SearchGroupContainerViewHolder) {
        val binding = holder.binding

        // Unknown or null types get an empty title but still render rows through the message
        // branch.
        binding.titleTv.text = when (searchType) {
            SearchType.Group.value -> "群组"
            SearchType.Global_Msg.value -> "消息"
            SearchType.Contacts.value -> "联系人"
            SearchType.Conversation_Msg.value -> "综合消息"
            else -> ""
        }

        // 仅展示前3条，共4条时显示“更多”
        if(dataList != null && dataList?.size == 4){

            // Only a list of exactly four reaches here; five items show three rows and no more
            // link.
            binding.moreTextView.visibility = View.VISIBLE
            binding.moreTextView.setDebouncedClick {
                searchType?.let { onIndexChanged?.invoke(it) }
            }
        }else {
            binding.moreTextView.setInvisible()
        }

        // A recycled holder may still hold rows from an earlier bind, so the container is emptied
        // first; without this, rows would pile up.
        binding.searchResultContainer.removeAllViews()

        // minOf caps the rows at three; two items give subList(0, 2), and a null list adds
        // nothing.
        dataList?.subList(0, minOf(3, dataList?.size ?: 0))?.forEach {
            when (searchType) {
                SearchType.Group.value -> {
                    val subView = SearchGroupItemView(binding.searchResultContainer.context)
                    subView.setKeyWord(keyWord)
                    subView.setItem(it)
                    subView.clickListener(ModelItemClickListenerDirect(this, it))
                    binding.searchResultContainer.addView(
                        subView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                SearchType.Contacts.value -> {
                    val subView = SearchContactItemView(binding.searchResultContainer.context)
                    subView.setKeyWord(keyWord)
                    subView.setItem(it)
                    subView.clickListener(ModelItemClickListenerReversed(this, it))
                    binding.searchResultContainer.addView(
                        subView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                else -> {
                    // Global_Msg, Conversation_Msg and any other type land here; these rows get
                    // setIsAllSearch(true) and no keyword.
                    val subView = SearchMessageItemView(binding.searchResultContainer.context)
                    subView.setIsAllSearch(true)
                    subView.setItem(it)
                    subView.clickListener(ModelItemClickListener(this, it))
                    binding.searchResultContainer.addView(
                        subView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.search_group_container_view
    }

    class SearchGroupContainerViewHolder : EpoxyHolder() {

        /**
         * lateinit, so reading it before bindView throws.
         */
        lateinit var binding :SearchGroupContainerViewBinding

        override fun bindView(view: View) {
            binding = SearchGroupContainerViewBinding.bind(view)
        }

    }
}

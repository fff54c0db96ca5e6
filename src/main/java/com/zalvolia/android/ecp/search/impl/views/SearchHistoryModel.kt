/*
 * Epoxy model that shows search history as a tag list and a clear button. The caller sets tags,
 * tagClickListener and clickListener before Epoxy binds. ItemHolder.bindView creates the view
 * binding, so bind can then use holder.binding.
 */
package com.zalvolia.android.ecp.search.impl.views

import android.view.View
import search.ui.binding.SearchHistoryViewBinding
import app.animation.UiUtils
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R

abstract class SearchHistoryModel : EpoxyModelWithHolder<SearchHistoryModel.ItemHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.search_history_view
    }

    override fun bind(holder: ItemHolder) {
        if (PatchProxy.proxy(arrayOf<Any>(holder), this, null, false, 14219).isSupported) {
            return
        }
        // tags and tagClickListener are read only when bind runs, so later changes show on the
        // next bind.
        holder.binding.tagView.addTags(tags, tagClickListener)
        // The clear button's debounced tap reads clickListener at tap time; while it is null, the
        // tap is ignored.
        UiUtils.setDebouncedClick(holder.binding.clearSearchHistory) { v ->
            if (PatchProxy.proxy(arrayOf<Any>(v), this, null, false, 14218).isSupported) {
                return@setDebouncedClick
            }
            if (clickListener != null) {
                clickListener!!.onClick(v)
            }
        }
    }

    @JvmField
    var tags: List<String>? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var tagClickListener: Function1<String, Unit>? = null

    class ItemHolder : EpoxyHolder() {
        lateinit var binding: SearchHistoryViewBinding

        protected override fun bindView(itemView: View) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(itemView),
                    this,
                    null,
                    false,
                    14216
                ).isSupported
            ) {
                return
            }
            // binding is lateinit and can be used only after this assignment has run.
            binding = SearchHistoryViewBinding.bind(itemView)
        }
    }
}

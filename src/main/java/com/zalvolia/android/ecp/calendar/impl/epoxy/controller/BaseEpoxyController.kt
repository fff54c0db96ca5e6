/*
 * Fires a load-more callback as bound items near the end of the list. On each bind, onModelBound
 * checks how close the position is to the adapter's last item. If it is close enough, it asks the
 * predicate set by enablePreLoad and calls onLoadMoreListener only when that returns true. While
 * no predicate is set, nothing fires.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.controller

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController

class BaseEpoxyController(buildModelsCallback: ((EpoxyController) -> Unit) = {} ) : MavericksEpoxyController(buildModelsCallback) {

    private var canLoadMore: (() -> Boolean)? = null
    var onLoadMoreListener: (() -> Unit)? = null
    var preLoadNumber = PRE_LOAD_NUM

    fun enablePreLoad(canLoadMore: (() -> Boolean)?) {
        this.canLoadMore = canLoadMore
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        // only load more once the bound position is within preLoadNumber of the last model
        if (position + 1 + preLoadNumber < adapter.itemCount) {
            return
        }
        // This runs on every bind in range, so the predicate must turn false while a load is
        // pending to avoid repeat calls.
        if (canLoadMore?.invoke() == true) {
            onLoadMoreListener?.invoke()
        }

    }

    companion object {
        const val PRE_LOAD_NUM = 2
        private const val TAG = "BaseEpoxyController"
    }
}

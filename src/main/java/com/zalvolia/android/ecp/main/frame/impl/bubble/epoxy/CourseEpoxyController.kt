/*
 * Extends the Mavericks Epoxy controller with preloading. As models bind near the end of the list,
 * it asks an optional predicate whether more items can load, and if so it fires the load-more
 * listener. The predicate is set only through enablePreLoad, and until then no load is triggered.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController

class CourseEpoxyController @JvmOverloads constructor(
    buildModelsCallback: (EpoxyController.() -> Unit) = {}
) : MavericksEpoxyController(buildModelsCallback) {

    companion object {
        private const val TAG = "CourseEpoxyController"
        const val PRE_LOAD_NUM = 2
    }

    private var canLoadMore: (() -> Boolean)? = null
    var preLoadNumber: Int = PRE_LOAD_NUM
    var onLoadMoreListener: (() -> Unit)? = null

    fun enablePreLoad(canLoadMore: () -> Boolean) {
        this.canLoadMore = canLoadMore
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

        LogDelegator.i(
            TAG, "$this.onModelBound 30: $boundModel ${adapter.itemCount} , $position"
        )

        // Example: with 10 items and preLoadNumber 2, binds at positions 0 to 6 return here, and
        // only positions 7 to 9 reach the check.
        if (position + 1 + preLoadNumber < adapter.itemCount) {
            //太早了
            return
        }

        val canLoadMoreVal = canLoadMore?.invoke()
        LogDelegator.i(TAG, "$this.onModelBound 42: $boundModel , $canLoadMoreVal")
        // A null result from an unset predicate counts as false. Each bind in the tail range asks
        // again and may fire the listener again.
        if (true == canLoadMoreVal) {
            onLoadMoreListener?.invoke()
        }
    }

    override fun requestModelBuild() {
        super.requestModelBuild()
        LogDelegator.i(TAG, "requestModelBuild: ")
    }
}

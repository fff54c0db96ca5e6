/*
 * Pages an Epoxy list from its bind callbacks. enablePreLoad supplies the canLoadMore gate.
 * onModelBound checks each bound position against preLoadNumber and PAGE_SIZE. A load is requested
 * only when that gate returns true. Without enablePreLoad, onLoadMoreListener is never invoked.
 */
package com.zalvolia.android.ecp.home.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController

/**
 * Binds models through MavericksEpoxyController and asks for the next page when a bind lands near
 * the end of the adapter.
 */
class CommonAppEpoxyController(
    buildModelsCallback: EpoxyController.() -> Unit = {}
) : MavericksEpoxyController(buildModelsCallback) {

    var onLoadMoreListener: (() -> Unit)? = null
    private var canLoadMore: (()->Boolean)? = null
    var preLoadNumber = PRE_LOAD_NUM

    fun enablePreLoad(canLoadMore: ()->Boolean) {
        this.canLoadMore = canLoadMore
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        LogDelegator.i(TAG, "${this}.onModelBound 30: $boundModel ${adapter.itemCount} , $position")
        // With 60 items and preLoadNumber 30, binding position 29 gives 29 + 1 + 30 = 60 >= 60, so
        // it qualifies, and so does every later position. Lists under 50 items never qualify. The
        // check runs on every such bind, so canLoadMore must return false while a load is pending.
        if (position + 1 + preLoadNumber >= adapter.itemCount && adapter.itemCount >= PAGE_SIZE) {
            // A null canLoadMore yields null, which fails the true check below.
            val first = canLoadMore?.invoke()
            LogDelegator.i(TAG, "${this}.onModelBound 42: $boundModel , $first")
            if(first == true){
                onLoadMoreListener?.invoke()
            }
        }
    }

    override fun requestModelBuild() {
        super.requestModelBuild()
        LogDelegator.i(TAG, "requestModelBuild: ")
    }

    companion object{
        private const val TAG = "CourseEpoxyController"
        const val PRE_LOAD_NUM = 30
        const val PAGE_SIZE = 50
    }
}

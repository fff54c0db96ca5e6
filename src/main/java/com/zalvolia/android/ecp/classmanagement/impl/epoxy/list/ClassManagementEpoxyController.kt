/*
 * Adds paging to a Mavericks Epoxy controller. Each time a model is bound near the end of the
 * adapter, the controller asks the canLoadMore check and calls onLoadMoreListener when the check
 * returns true. No load is requested until enablePreLoad supplies that check. Binds and build
 * requests are logged.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.list

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController

class ClassManagementEpoxyController(
    buildModelsCallback: EpoxyController.() -> Unit = {}
) : MavericksEpoxyController(buildModelsCallback) {
    var onLoadMoreListener: (() -> Unit)? = null

    // Sets how many items before the end loading starts; the default is PRE_LOAD_NUM.
    var preLoadNumber: Int = PRE_LOAD_NUM
    private var canLoadMore: (() -> Boolean)? = null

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
        LogDelegator.i(TAG, "$this.onModelBound 30: ${adapter.itemCount} , $position , $boundModel")
        // Only ask for more once the bound item is within preLoadNumber items of the end
        if (position + 1 + preLoadNumber < adapter.itemCount) return

        // Only binds near the end reach this line. With 10 items and preLoadNumber 2, positions 7
        // to 9 get here, since 7+1+2 is not below 10. Each such bind calls the listener again for
        // as long as the check returns true.
        val b = canLoadMore?.invoke()
        LogDelegator.i(TAG, "$this.onModelBound 42: $boundModel , $b")
        if (b == true) {
            onLoadMoreListener?.invoke()
        }
    }

    override fun requestModelBuild() {
        super.requestModelBuild()
        LogDelegator.i(TAG, "requestModelBuild: ")
    }

    companion object {
        private const val TAG = "ClassManagementEpoxyController"
        const val PRE_LOAD_NUM = 2
    }
}

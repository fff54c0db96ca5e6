/*
 * Base for Epoxy controllers typed on three values; the flags are turned into handlers by
 * AsyncHandlers before the Typed3EpoxyController constructor receives them, and subclasses supply
 * four builders that each take all three values.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.epoxy

import com.airbnb.epoxy.Typed3EpoxyController
import app.epoxy.async.handler.AsyncHandlers

abstract class AsyncTyped3EpoxyController<S1, S2, S3>(enableAsyncModelBuilding : Boolean, enableAsyncDiffing:Boolean) : Typed3EpoxyController<S1, S2, S3>(
    AsyncHandlers.modelBuildingHandler(enableAsyncModelBuilding),
    AsyncHandlers.diffingHandler(enableAsyncDiffing)
) {
    /**
     * Delegates to the one-flag constructor, so both flags default to true.
     */
    constructor():this(true)
    constructor(enableAsync:Boolean):this(enableAsync,enableAsync)
    abstract fun buildEmptyView(state1:S1,state2:S2,state3:S3)
    abstract fun buildLoadingView(state1:S1,state2:S2,state3:S3)
    abstract fun buildSuccessView(state1:S1,state2:S2,state3:S3)
    abstract fun buildFailedView(state1:S1,state2:S2,state3:S3)
}

/*
 * Base for Epoxy controllers typed on two values, whose model-building and diffing handlers come
 * from AsyncHandlers according to two flags; subclasses supply four builders that each take both
 * values.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import app.epoxy.async.handler.AsyncHandlers

abstract class AsyncTyped2EpoxyController<S1, S2>(enableAsyncModelBuilding : Boolean, enableAsyncDiffing:Boolean) : Typed2EpoxyController<S1, S2>(
    AsyncHandlers.modelBuildingHandler(enableAsyncModelBuilding),
    AsyncHandlers.diffingHandler(enableAsyncDiffing)
) {
    /**
     * Both flags default to true through the one-flag constructor.
     */
    constructor():this(true)
    constructor(enableAsync:Boolean) : this(enableAsync,enableAsync)
    abstract fun buildEmptyView(state1:S1,state2:S2)
    abstract fun buildLoadingView(state1:S1,state2:S2)
    abstract fun buildSuccessView(state1:S1,state2:S2)
    abstract fun buildFailedView(state1:S1,state2:S2)
}
